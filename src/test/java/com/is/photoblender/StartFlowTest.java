/*
 * Follows a photo from the start screen's pick, through the crop screen and into the editor, and
 * checks that cancelling the pick or the crop goes no further. Each activity is built from the
 * intent the previous one started, and results are handed back through receiveResult. Its static
 * helpers, also used by the other screen tests, make solid-colour PNG files, reset FileProvider's
 * folder cache and read the picture a screen shows.
 */
package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {

    /** Writes a PNG of the given size and colour to a temporary file. */
    static File photo(int width, int height, int color) throws Exception {
        // createTempFile gives each call a new, distinct file.
        File file = File.createTempFile("photo", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel, so any pixel read back after decoding has this colour.
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** FileProvider keeps the folders it first read, but each test has storage folders of its own. */
    static void forgetFileProviderFolders() throws Exception {
        // sCache is a private static map reached by reflection; clearing it makes the next
        // FileProvider lookup read its folders afresh.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static Bitmap shownIn(Activity activity) {
        // Expects R.id.image to be an ImageView showing a BitmapDrawable; anything else throws
        // ClassCastException.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    @Test
    public void pickedPhotoIsCroppedAndOpensInTheEditor() throws Exception {
        File photo = photo(300, 200, Color.RED);
        PB_MainActivity main = Robolectric.buildActivity(PB_MainActivity.class).setup().get();
        main.findViewById(R.id.pick).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        // The main screen hands the crop screen a plain file path under "uri", not the URI itself.
        assertEquals(photo.getPath(), cropIntent.getStringExtra("uri"));
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class, cropIntent).setup().get();
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // An empty intent is enough, because the editor shows the static CropActivity1.bitmap, as
        // the assertSame below shows.
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, new Intent());

        Intent editorIntent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, editorIntent.getAction());
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class, editorIntent).setup().get();
        Bitmap shown = shownIn(editor);
        // The very same object, not a copy.
        assertSame(CropActivity1.bitmap, shown);
        // CropActivity1 crops to a square inside the picture.
        assertEquals(shown.getWidth(), shown.getHeight());
        assertTrue(shown.getWidth() < 300);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void cancelledPickOrCropStaysOnTheStartScreen() throws Exception {
        PB_MainActivity main = Robolectric.buildActivity(PB_MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.pick).performClick();
        // A cancelled pick comes back with null data and must start no crop screen.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());

        main.findViewById(R.id.pick).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo(40, 40, Color.BLUE))));
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Drains every plainly started activity; implicit intents have no component, hence the
        // null check.
        for (Intent started; (started = shadow.getNextStartedActivity()) != null; )
            assertNotEquals(PhotoEditor.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        assertFalse(main.isFinishing());
    }
}
