/*
 * Runs the start flow by hand: each screen is built with Robolectric from the intent the previous
 * one started, answered as the real screen would be, and captured through save. Results go back to
 * PB_MainActivity with receiveResult, so the crop and editor intents come from its own handling of
 * those results.
 */
package com.is.photoblender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start in Robolectric, its host (not a test: the README's start command runs it). It
 * starts PB_MainActivity as the launcher does and saves a PNG of its screen under target/screens.
 * Given -Dpicture=FILE it also answers the pick with that file as the gallery would, presses the
 * crop screen's done, and saves each screen it reaches, up to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        PB_MainActivity main = Robolectric.buildActivity(PB_MainActivity.class, launcher).setup().get();
        save(main, "1-start");
        // Without -Dpicture the run ends after the start screen.
        String picture = System.getProperty("picture", "");
        if (picture.isEmpty())
            return;
        main.findViewById(R.id.pick).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The pick is answered with RESULT_OK and a file URI of the given path.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture))));

        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class, cropIntent).setup().get();
        save(crop, "2-crop");
        crop.findViewById(R.id.done).performClick();
        // The crop screen's own result code and intent are passed back, so whatever it set decides
        // whether the editor opens.
        shadow.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The editor is started plainly rather than for a result, so it is taken from the
        // started-activity queue.
        Intent editorIntent = shadow.getNextStartedActivity();
        save(Robolectric.buildActivity(PhotoEditor.class, editorIntent).setup().get(), "3-editor");
    }

    static void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The capture is as large as the decor view after setup; ARGB_8888 keeps full colour and
        // alpha.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // A relative path, so the PNGs land under the working directory the run was started from.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
