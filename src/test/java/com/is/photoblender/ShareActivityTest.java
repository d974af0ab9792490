/*
 * Drives the share screen and its more-apps panel in Robolectric with native graphics, so that
 * bitmaps really decode and keep their pixels. The first test saves a PNG into the app's storage
 * and opens ShareActivity on it through the path and name extras. It then presses home, share and
 * rate in turn, checking the toast and each intent started, and finally checks the grid filled
 * from a stored JSON response whose first icon is served over local HTTP. The second test loads
 * MoreAppAd directly with a missing response and with an empty one.
 */
package com.is.photoblender;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.is.photoblender.adslibrary.Ads_init;
import com.is.photoblender.adslibrary.MoreAppAd;
import com.renvinor.frame.database.DbUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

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
    /**
     * Two entries with App_Name, App_Icon and Package_Name fields; the first icon text is replaced
     * before use so that the panel fetches it locally.
     */
    static final String MORE_APPS = "{\"data\":[{\"App_Name\":\"One\",\"App_Icon\":\"ICON\",\"Package_Name\":\"com.example.one\"},"
            + "{\"App_Name\":\"Two\",\"App_Icon\":\"\",\"Package_Name\":\"com.example.two\"}]}";

    /** Waits for the more-apps task: it parses on a background thread, then posts its result. */
    static void settle() throws InterruptedException {
        // Twenty rounds of 50 ms give the background task about a second, and idling the main
        // looper each round runs whatever result it has posted by then.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shareScreenShowsPathSharesTheFileAndRates() throws Exception {
        // A stored response keeps the screen from asking the more-apps server; its first icon
        // comes from a server on this machine.
        File icon = StartFlowTest.photo(24, 24, Color.MAGENTA);
        // Port 0 lets the system pick a free port, which is read back when the icon URL is built;
        // a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Every request, whatever its path, gets the magenta PNG with its exact length as
            // Content-Length; close ends the exchange.
            ex.sendResponseHeaders(200, icon.length());
            Files.copy(icon.toPath(), ex.getResponseBody());
            ex.close();
        });
        server.start();
        Ads_init.setMoreapps_response(MORE_APPS.replace("ICON", "http://127.0.0.1:" + server.getAddress().getPort() + "/icon.png"));
        // Cleared before the activity builds its content link, so the link is made against this
        // test's own storage folder.
        StartFlowTest.forgetFileProviderFolders();
        File saved = new File(DbUtils.getLocalStorageDir(RuntimeEnvironment.getApplication()), "Photo Collage/shared.png");
        saved.getParentFile().mkdirs();
        // The temporary PNG is moved into the Photo Collage folder; renameTo reports failure only
        // by returning false, hence the assertion.
        assertTrue(StartFlowTest.photo(80, 60, Color.YELLOW).renameTo(saved));
        Intent intent = new Intent().putExtra("path", saved.getPath()).putExtra("name", saved.getName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertEquals(80, StartFlowTest.shownIn(share).getWidth());

        share.findViewById(R.id.go_home).performClick();
        assertEquals(share.getString(R.string.saved_image_path) + saved.getPath(), ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.go_share).performClick();
        Intent chooser = null;
        // The chooser may appear only after posted work runs, so the main looper is idled and
        // checked up to 50 times, 50 ms apart.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(share).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A content link that the receiving app is allowed to read.
        Uri link = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", link.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the link back through the content resolver proves that it resolves to the same
        // 80 px wide file.
        assertEquals(80, BitmapFactory.decodeStream(share.getContentResolver().openInputStream(link)).getWidth());

        share.findViewById(R.id.go_rate).performClick();
        Intent rate = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.is.photoblender", rate.getDataString());

        // The more-apps task must finish before the grid is inspected.
        settle();
        GridView grid = share.findViewById(R.id.gridView);
        assertEquals(View.VISIBLE, share.findViewById(R.id.ll).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // getItem returns the app name, so index 1 is the second JSON entry.
        assertEquals("Two", grid.getAdapter().getItem(1));
        ImageView shownIcon = grid.getAdapter().getView(0, null, grid).findViewById(R.id.app_icon);
        // Pixel (12, 12) is the centre of the 24 × 24 icon; magenta there means the icon was
        // fetched from the local server and decoded.
        assertEquals(Color.MAGENTA, ((BitmapDrawable) shownIcon.getDrawable()).getBitmap().getPixel(12, 12));
        server.stop(0);
    }

    @Test
    public void moreAppsPanelStaysHiddenWithoutEntries() throws Exception {
        // A missing response and an empty data array must both leave the panel hidden and the grid
        // with no adapter.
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
