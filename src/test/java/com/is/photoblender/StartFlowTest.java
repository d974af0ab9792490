package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {

    @Test
    public void pickedPhotoIsCroppedAndOpensInTheEditor() throws Exception {
        File photo = new File(System.getProperty("java.io.tmpdir"), "start-flow.png");
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PB_MainActivity main = Robolectric.buildActivity(PB_MainActivity.class).setup().get();
        main.findViewById(R.id.pick).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent cropIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(photo.getPath(), cropIntent.getStringExtra("uri"));
        CropActivity1 crop = Robolectric.buildActivity(CropActivity1.class, cropIntent).setup().get();
        crop.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(cropIntent, Activity.RESULT_OK, new Intent());

        Intent editorIntent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, editorIntent.getAction());
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class, editorIntent).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertSame(CropActivity1.bitmap, shown);
        System.out.println("cropped " + shown.getWidth() + "x" + shown.getHeight() + " " + Integer.toHexString(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
    }
}
