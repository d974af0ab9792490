/*
 * Opens each editing tool from PhotoEditor on a 120 × 80 picture made of four solid quarters,
 * works its controls, and checks the result written to PhotoEditor.edBitmap once done is pressed.
 * Because every quarter has one known colour, each expected pixel can be worked out by hand from
 * where a quarter lands after a flip, turn, border or blend. The helpers open a tool through the
 * intent its editor button starts, feed touches and seek-bar drags as a user would, pick a colour
 * in the AmbilWarna dialog, and compare colours per channel within a small tolerance.
 */
package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolScreensTest {
    // The picture's four quarters: top-left, top-right, bottom-left, bottom-right.
    static final int A = Color.rgb(160, 80, 40), B = Color.rgb(40, 160, 80), C = Color.rgb(80, 40, 160), D = Color.rgb(120, 120, 120);

    static PhotoEditor editor() {
        Bitmap pic = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        // q is indexed [row][column]; y / 40 and x / 60 pick the quarter, so for example (70, 50)
        // gives q[1][1], which is D.
        int[][] q = {{A, B}, {C, D}};
        for (int y = 0; y < 80; y++)
            for (int x = 0; x < 120; x++)
                pic.setPixel(x, y, q[y / 40][x / 60]);
        // The picture reaches the editor through this static field, so it is set before the editor
        // is built.
        PB_MainActivity.resultBitmap = pic;
        return Robolectric.buildActivity(PhotoEditor.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** Clicks the button of from and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, int button, Class<T> cls) {
        from.findViewById(button).performClick();
        Intent it = shadowOf(from).getNextStartedActivity();
        // A failure here means the button started a screen other than cls.
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void done(Activity a) {
        // Pending main-looper work runs before done is pressed; the screen must then be finishing.
        idle();
        a.findViewById(R.id.done).performClick();
        assertTrue(a.isFinishing());
    }

    static Bitmap shown(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
    }

    static Bitmap ed() {
        // Each tool's result is read back from this static field after done.
        return PhotoEditor.edBitmap;
    }

    static void touch(View v, int action, float... xy) {
        // xy holds x, y pairs, one per pointer, with ids 0 to n − 1, and an odd trailing value is
        // dropped; for example, 32, 0, 32, 64 makes two pointers.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now; meta state, buttons, device, edge flags, source
        // and flags are 0, and x and y precision are 1.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void assertColor(int expected, int actual) {
        // s = 0, 8 and 16 compare blue, green and red, each within 2, and alpha is not compared;
        // for example, 188 against 190 in a channel still passes.
        for (int s = 0; s <= 16; s += 8)
            assertEquals(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                    (expected >> s) & 0xff, (actual >> s) & 0xff, 2);
    }

    static void drag(SeekBar bar, int... progress) {
        // The listener is called around the progress changes, so the screen sees a start and a
        // stop of tracking, as with a finger drag.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        for (int p : progress)
            bar.setProgress(p);
        l.onStopTrackingTouch(bar);
    }

    /** Picks pure red in the latest AmbilWarnaDialog (full saturation and value) and presses OK. */
    static void pickRed() {
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        touch(d.findViewById(R.id.ambilwarna_viewSatBri), MotionEvent.ACTION_DOWN, 1000, 0);
        // OK hands the touched colour back to the screen that opened the dialog.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void enhanceBarsBackAtFiftyLeaveThePictureAndMovedOnesStack() {
        CBSSActivity s = open(editor(), R.id.enhancer, CBSSActivity.class);
        for (int id : new int[] {R.id.coseek, R.id.brseek, R.id.saseek, R.id.shseek})
            drag((SeekBar) s.findViewById(id), 0, 100, 50);
        drag((SeekBar) s.findViewById(R.id.brseek), 75);
        drag((SeekBar) s.findViewById(R.id.coseek), 25);
        done(s);
        // brightened by 0.5 (A to 255, 208, 168), then contrast 0.5 around 128
        assertColor(Color.rgb(192, 168, 148), ed().getPixel(10, 10));
        // For D: 120 + 128 = 248, then (248 − 128) × 0.5 + 128 = 188 in every channel.
        assertColor(Color.rgb(188, 188, 188), ed().getPixel(110, 70));
    }

    @Test
    public void cropWritesTheFlippedCrop() {
        CropActivity c = open(editor(), R.id.crop, CropActivity.class);
        c.findViewById(R.id.horizontalflip).performClick();
        done(c);
        Bitmap r = ed();
        assertTrue(r.getWidth() < 120 && r.getHeight() < 80);
        // Mirrored left to right, the top-right quarter B now starts the crop and A ends its top
        // row, while the bottom-right corner shows C.
        assertColor(B, r.getPixel(0, 0));
        assertColor(A, r.getPixel(r.getWidth() - 1, 0));
        assertColor(C, r.getPixel(r.getWidth() - 1, r.getHeight() - 1));
    }

    @Test
    public void orientationTurnsThePicture() {
        OrientationActivity o = open(editor(), R.id.orientation, OrientationActivity.class);
        o.findViewById(R.id.rotate_right).performClick();
        Bitmap shown = shown(o.findViewById(R.id.image));
        assertEquals(80, shown.getWidth());
        // A quarter turn clockwise brings the bottom-left quarter C to the top-left and makes the
        // picture 80 wide.
        assertColor(C, shown.getPixel(0, 0));
        for (int id : new int[] {R.id.horizontalflip, R.id.verticalflip, R.id.rotate_left})
            o.findViewById(id).performClick();
        done(o);
        // right, flip, flip, left: half a turn
        assertEquals(120, ed().getWidth());
        // Half a turn sends each corner to the opposite one: D to the top-left, C to the top-right
        // and B to the bottom-left.
        assertColor(D, ed().getPixel(0, 0));
        assertColor(C, ed().getPixel(119, 0));
        assertColor(B, ed().getPixel(0, 79));
    }

    @Test
    public void effectsShowTheChosenOneAndDoneWritesIt() {
        EffectsActivity e = open(editor(), R.id.effects, EffectsActivity.class);
        int[][] shown = {{R.id.effect_sepia, Color.rgb(132, 117, 91)}, {R.id.effect_grayscale, Color.rgb(94, 94, 94)}, {R.id.effect_none, A}};
        for (int[] b : shown) {
            e.findViewById(b[0]).performClick();
            // Choosing none brings back A, so each preview starts from the unedited picture
            // instead of stacking effects.
            assertColor(b[1], shown(e.findViewById(R.id.gpuimage)).getPixel(0, 0));
        }
        e.findViewById(R.id.effect_invert).performClick();
        done(e);
        // Invert takes each channel from 255: 255 − 160, 255 − 80 and 255 − 40 give 95, 175 and
        // 215.
        assertColor(Color.rgb(95, 175, 215), ed().getPixel(0, 0));
    }

    @Test
    public void overlayIsLaidAtTheSeekBarsOpacity() {
        OverlaysActivity o = open(editor(), R.id.overlays, OverlaysActivity.class);
        o.findViewById(R.id.overlay2).performClick();
        ((SeekBar) o.findViewById(R.id.seek)).setProgress(64);
        done(o);
        // a quarter of (40, 200, 200) over A and D
        assertColor(Color.rgb(130, 110, 80), ed().getPixel(0, 0));
        // For D: 0.75 × 120 + 0.25 × 40 = 100 for red, and 0.75 × 120 + 0.25 × 200 = 140 for green
        // and blue.
        assertColor(Color.rgb(100, 140, 140), ed().getPixel(119, 79));
    }

    @Test
    public void frameIsDrawnScaledOverThePicture() {
        FramesActivity f = open(editor(), R.id.frames, FramesActivity.class);
        f.findViewById(R.id.frame1).performClick();
        f.findViewById(R.id.frame3).performClick();
        done(f);
        // The frame is scaled to the picture, so the size stays 120 × 80 and the middle of each
        // quarter still shows through.
        assertEquals(120, ed().getWidth());
        assertColor(Color.rgb(230, 190, 20), ed().getPixel(1, 1));
        assertColor(Color.rgb(230, 190, 20), ed().getPixel(118, 78));
        assertColor(A, ed().getPixel(20, 15));
        assertColor(D, ed().getPixel(100, 65));
    }

    @Test
    public void borderHasTheChosenWidthAndColour() {
        BorderActivity b = open(editor(), R.id.border, BorderActivity.class);
        ((SeekBar) b.findViewById(R.id.seek)).setProgress(20);
        b.findViewById(R.id.color_button).performClick();
        pickRed();
        done(b);
        // A 20 px border on each side: 120 + 2 × 20 = 160 wide and 80 + 2 × 20 = 120 high.
        assertEquals(160, ed().getWidth());
        assertEquals(120, ed().getHeight());
        assertColor(Color.RED, ed().getPixel(0, 0));
        assertColor(Color.RED, ed().getPixel(159, 119));
        assertColor(A, ed().getPixel(20, 20));
        // The picture sits 20 px in, so its old (0, 0) is now (20, 20) and its old (119, 79) is
        // now (139, 99).
        assertColor(D, ed().getPixel(139, 99));
    }

    @Test
    public void aTallPictureWiderThanTheScreenFitsTheTextAndStickerScreens() {
        // Three times as tall as wide, so a fitted copy must keep its width at a third of its
        // height.
        PB_MainActivity.resultBitmap = Bitmap.createBitmap(400, 1200, Bitmap.Config.ARGB_8888);
        PhotoEditor e = Robolectric.buildActivity(PhotoEditor.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        int screenHeight = e.getResources().getDisplayMetrics().heightPixels;
        for (Activity a : new Activity[] { open(e, R.id.text, TextActivity.class), open(e, R.id.stickers, StickerActivity.class) }) {
            Bitmap fitted = shown(a.findViewById(R.id.image));
            assertTrue(fitted.getHeight() + " high", fitted.getHeight() <= screenHeight - 102);
            // The 1 : 3 shape is kept to within one pixel of rounding.
            assertEquals(fitted.getHeight() / 3, fitted.getWidth(), 1);
        }
    }

    @Test
    public void stickersAddUndoMoveAndDone() {
        StickerActivity s = open(editor(), R.id.stickers, StickerActivity.class);
        s.findViewById(R.id.st1).performClick();
        s.findViewById(R.id.st2).performClick();
        // Removes the latest sticker, st2, leaving st1 as the only child.
        s.findViewById(R.id.remove).performClick();
        idle();
        View st = ((ViewGroup) s.findViewById(R.id.sticker_rel)).getChildAt(0);
        // half-size sticker around (32, 32); the finger moves 100, 60 in its own half-scale coordinates
        touch(st, MotionEvent.ACTION_DOWN, 32, 32);
        touch(st, MotionEvent.ACTION_MOVE, 132, 92);
        touch(st, MotionEvent.ACTION_UP, 132, 92);
        done(s);
        // the picture fitted to the 320 px wide screen, st2 gone, st1 moved by 50, 30
        assertEquals(320, ed().getWidth());
        assertColor(Color.rgb(31, 83, 210), ed().getPixel(82, 62));
        // 32 × 120 / 320 = 12, so (32, 32) maps back into A's quarter, which the moved sticker no
        // longer covers.
        assertColor(A, ed().getPixel(32, 32));
    }

    @Test
    public void twoFingersScaleAndRotateTheSticker() {
        StickerActivity s = open(editor(), R.id.stickers, StickerActivity.class);
        s.findViewById(R.id.st1).performClick();
        idle();
        View st = ((ViewGroup) s.findViewById(R.id.sticker_rel)).getChildAt(0);
        touch(st, MotionEvent.ACTION_DOWN, 16, 32);
        // POINTER_DOWN with pointer index 1 shifted into the index bits, so the second finger goes
        // down.
        touch(st, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 16, 32, 48, 32);
        // span 32 across becomes 64 down: twice the size, a quarter turn clockwise
        touch(st, MotionEvent.ACTION_MOVE, 32, 0, 32, 64);
        assertEquals(1f, st.getScaleX(), 1e-3);
        assertEquals(1f, st.getScaleY(), 1e-3);
        assertEquals(90f, st.getRotation(), 1e-3);
        // the first finger lifts; the second, moving 10 along the turned view, moves it 10 down
        touch(st, MotionEvent.ACTION_POINTER_UP, 32, 0, 32, 64);
        touch(st, MotionEvent.ACTION_MOVE, 42, 64);
        assertEquals(0f, st.getTranslationX(), 1e-3);
        assertEquals(10f, st.getTranslationY(), 1e-3);
    }

    @Test
    public void textIsRefusedWhenEmptyThenPlacedInItsColour() {
        TextActivity t = open(editor(), R.id.text, TextActivity.class);
        Text in = open(t, R.id.text_button, Text.class);
        EditText edit = (EditText) in.findViewById(R.id.edit_text);
        assertEquals("", edit.getText().toString());
        edit.setText("  ");
        // Only spaces, so done must refuse the text with a toast and keep the screen open.
        in.findViewById(R.id.done).performClick();
        assertEquals(in.getString(R.string.pb_text_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(in.isFinishing());
        edit.setText("Hi");
        in.findViewById(R.id.color_button).performClick();
        pickRed();
        done(in);
        assertEquals("Hi", TextActivity.textstring);
        assertEquals(Color.RED, TextActivity.textcolor);
        // Text, colour and font are kept in TextActivity's static fields once Text is done.
        assertNotNull(TextActivity.textttf);
        // a second visit starts from the kept text, and the dialog from the kept colour
        in = open(t, R.id.text_button, Text.class);
        assertEquals("Hi", ((EditText) in.findViewById(R.id.edit_text)).getText().toString());
        in.findViewById(R.id.color_button).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Color.RED, TextActivity.textcolor);
        done(in);
        // Done on the text screen writes the text into the picture and resets textstring.
        done(t);
        assertEquals("", TextActivity.textstring);
        Bitmap r = ed();
        int red = 0;
        // Exact red can only come from the drawn text, since no quarter is red; more than 50 such
        // pixels means the text was drawn.
        for (int y = 0; y < r.getHeight(); y++)
            for (int x = 0; x < r.getWidth(); x++)
                if (r.getPixel(x, y) == Color.RED)
                    red++;
        assertTrue("red pixels " + red, red > 50);
    }
}
