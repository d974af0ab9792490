package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.is.photoblender.adslibrary.Ads_init;
import com.is.photoblender.adslibrary.MoreAppAd;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    static final String MORE_APPS = "{\"data\":[{\"App_Name\":\"One\",\"App_Icon\":\"\",\"Package_Name\":\"com.example.one\"},"
            + "{\"App_Name\":\"Two\",\"App_Icon\":\"\",\"Package_Name\":\"com.example.two\"}]}";

    /** Waits for the more-apps task: it parses on a background thread, then posts its result. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shareScreenShowsPathSharesTheFileAndRates() throws Exception {
        // A stored response keeps the screen from asking the more-apps server.
        Ads_init.setMoreapps_response(MORE_APPS);
        File saved = StartFlowTest.photo(80, 60, Color.YELLOW);
        Intent intent = new Intent().putExtra("path", saved.getPath()).putExtra("name", saved.getName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertEquals(80, StartFlowTest.shownIn(share).getWidth());

        share.findViewById(R.id.go_home).performClick();
        assertEquals(share.getString(R.string.saved_image_path) + saved.getPath(), ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.go_share).performClick();
        Intent chooser = null;
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(share).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));

        share.findViewById(R.id.go_rate).performClick();
        Intent rate = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.is.photoblender", rate.getDataString());

        settle();
        GridView grid = share.findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("Two", grid.getAdapter().getItem(1));
    }

    @Test
    public void moreAppsPanelStaysHiddenWithoutEntries() throws Exception {
        for (String response : new String[] { null, "{\"data\":[]}" }) {
            Ads_init.setMoreapps_response(response);
            MoreAppAd ad = new MoreAppAd(RuntimeEnvironment.getApplication());
            ad.load();
            settle();
            assertEquals(View.INVISIBLE, ad.findViewById(R.id.ll).getVisibility());
            assertNull(((GridView) ad.findViewById(R.id.gridView)).getAdapter());
        }
    }
}
