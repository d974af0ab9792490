package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    static PhotoEditor openWith(Bitmap picture) {
        PB_MainActivity.resultBitmap = picture;
        return Robolectric.buildActivity(PhotoEditor.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void sharedPictureOpensFittedToTheScreen() throws Exception {
        File photo = StartFlowTest.photo(1000, 500, Color.GREEN);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class, send).setup().get();
        int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
        Bitmap shown = StartFlowTest.shownIn(editor);
        assertSame(PhotoEditor.edBitmap, shown);
        // Wider than the screen: fitted to its width, keeping the 2:1 ratio.
        assertEquals(screenWidth, shown.getWidth());
        assertEquals(screenWidth / 2, shown.getHeight());
        assertEquals(Color.GREEN, shown.getPixel(10, 10));
    }

    @Test
    public void holdingCompareShowsTheOriginal() {
        Bitmap original = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PhotoEditor editor = openWith(original);
        Bitmap edited = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
        PhotoEditor.edBitmap = edited;
        View compare = editor.findViewById(R.id.compare);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertSame(original, StartFlowTest.shownIn(editor));
        touch(compare, MotionEvent.ACTION_UP);
        assertSame(edited, StartFlowTest.shownIn(editor));
    }

    @Test
    public void doneSavesThePictureAndOpensTheShareScreen() throws Exception {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        PhotoEditor editor = openWith(picture);
        editor.findViewById(R.id.done).performClick();
        Intent share = null;
        // Capture and write each keep a progress dialog up for a second on their own threads.
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(editor).getNextStartedActivity();
        }
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        assertEquals("Photo Collage", saved.getParentFile().getName());
        assertEquals(saved.getName(), share.getStringExtra("name"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(60, written.getWidth());
        assertEquals(40, written.getHeight());
        assertEquals(Color.BLUE, written.getPixel(30, 20));
    }
}
