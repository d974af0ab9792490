/*
 * Robolectric tests that run with native graphics, so bitmaps hold real pixels. They drive
 * PhotoEditor through its two ways of opening: ACTION_MAIN with PB_MainActivity.resultBitmap, and
 * ACTION_SEND with a shared picture. They also check its compare and save behaviour. The helpers
 * build a fully set-up editor, send touches, and press done and wait for the background save to
 * end. Assertions read the static PhotoEditor.edBitmap and what the editor shows.
 */
package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.renvinor.frame.database.DbUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    static PhotoEditor openWith(Bitmap picture) {
        // Set before setup, because the editor takes its picture from this field when it is
        // created, as holdingCompareShowsTheOriginal relies on.
        PB_MainActivity.resultBitmap = picture;
        return Robolectric.buildActivity(PhotoEditor.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A zero-pointer-state event at (5, 5) in the view's own coordinates, enough for a press
        // or release on the compare button.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    static PhotoEditor share(Uri link) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, link);
        return Robolectric.buildActivity(PhotoEditor.class, send).setup().get();
    }

    @Test
    public void sharedPictureOpensFittedToTheScreen() throws Exception {
        StartFlowTest.forgetFileProviderFolders();
        Context context = RuntimeEnvironment.getApplication();
        File inStorage = new File(DbUtils.getLocalStorageDir(context), "shared.png");
        // A file link, and a content link whose provider gives no file path.
        for (int color : new int[] { Color.GREEN, Color.BLUE }) {
            // Both passes move a new photo to the same path, so the colour check shows that each
            // pass read its own file.
            assertTrue(StartFlowTest.photo(1000, 500, color).renameTo(inStorage));
            PhotoEditor editor = share(color == Color.GREEN ? Uri.fromFile(inStorage)
                    : FileProvider.getUriForFile(context, "com.is.photoblender.fileprovider", inStorage));
            int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
            Bitmap shown = StartFlowTest.shownIn(editor);
            assertSame(PhotoEditor.edBitmap, shown);
            // Wider than the screen: fitted to its width, keeping the 2:1 ratio.
            assertEquals(screenWidth, shown.getWidth());
            assertEquals(screenWidth / 2, shown.getHeight());
            assertEquals(color, shown.getPixel(10, 10));
        }
    }

    @Test
    public void anUnreadableSharedPictureClosesTheEditorBeforeAnyTool() throws Exception {
        File notAPicture = File.createTempFile("note", ".png");
        // An empty file holds no picture to decode.
        PhotoEditor editor = share(Uri.fromFile(notAPicture));
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.pb_check_import), ShadowToast.getTextOfLatestToast());
        // With the editor finishing, the border tool must start nothing.
        editor.findViewById(R.id.border).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void holdingCompareShowsTheOriginal() {
        Bitmap original = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PhotoEditor editor = openWith(original);
        Bitmap edited = Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888);
        // Setting edBitmap directly gives the editor a current picture different from the one it
        // opened with, so the test can tell which one is shown.
        PhotoEditor.edBitmap = edited;
        View compare = editor.findViewById(R.id.compare);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertSame(original, StartFlowTest.shownIn(editor));
        touch(compare, MotionEvent.ACTION_UP);
        assertSame(edited, StartFlowTest.shownIn(editor));
    }

    /** Presses done and waits for the save chain to end: a started share screen, or a toast. */
    static Intent save(PhotoEditor editor) throws InterruptedException {
        // Clears earlier toasts, so only a toast from this save ends the wait.
        ShadowToast.reset();
        editor.findViewById(R.id.done).performClick();
        // The loop runs up to 100 rounds of 100 ms, about 10 seconds. Each round runs the main
        // looper's pending work so that posted results arrive, then looks for a started activity.
        // The helper returns null after a toast or a timeout.
        Intent share = null;
        // Capture and write each keep a progress dialog up for a second on their own threads.
        for (int i = 0; i < 100 && share == null && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(editor).getNextStartedActivity();
        }
        return share;
    }

    @Test
    public void doneSavesThePictureAndOpensTheShareScreen() throws Exception {
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        PhotoEditor editor = openWith(picture);
        Intent share = save(editor);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getStringExtra("path"));
        // The picture goes into a folder named Photo Collage, its name is passed in the intent,
        // and its path is handed to the media scanner.
        assertEquals("Photo Collage", saved.getParentFile().getName());
        assertEquals(saved.getName(), share.getStringExtra("name"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Bitmap written = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(60, written.getWidth());
        assertEquals(40, written.getHeight());
        // The same size as the input and blue at its centre, so the file holds the unscaled
        // picture.
        assertEquals(Color.BLUE, written.getPixel(30, 20));
    }

    @Test
    public void aFolderOrFileThatCantBeWrittenIsReportedAndNothingShared() throws Exception {
        PhotoEditor editor = openWith(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        File folder = new File(DbUtils.getLocalStorageDir(editor), "Photo Collage");
        // A file where the folder should be: the picture can't be written into it.
        assertTrue(folder.createNewFile());
        // save returns null because the chain ends on the failure toast, not on a share screen.
        assertNull(save(editor));
        assertEquals(editor.getString(R.string.pb_save_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        // A link to a path below a file: the folder can't be made.
        assertTrue(folder.delete());
        // File.createTempFile makes a plain file, so x below it can never be a folder.
        Files.createSymbolicLink(folder.toPath(), new File(File.createTempFile("plain", ".txt"), "x").toPath());
        assertNull(save(editor));
        assertEquals(editor.getString(R.string.pb_save_failed), ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed after a failure too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
