/*
 * Checks NetworkUtil against Robolectric's shadow ConnectivityManager and ActivityManager. The
 * first test sets the active network to wifi, mobile, none and bluetooth in turn and reads both
 * the status code and its message. The second sets the list of running processes and asks whether
 * this app counts as being in the background.
 */
package com.is.photoblender.adslibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    /**
     * The application context, whose system services the shadows below change.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private void activeNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type stands for no active network at all, so the manager returns null.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static RunningAppProcessInfo process(String pkg, int importance) {
        // A pid of 1 and a package list holding only pkg; importance is set afterwards through its
        // field.
        RunningAppProcessInfo info = new RunningAppProcessInfo(pkg, 1, new String[] {pkg});
        info.importance = importance;
        return info;
    }

    @Test
    public void wifiMobileAndNoNetworkAreTold() {
        activeNetwork(ConnectivityManager.TYPE_WIFI);
        assertEquals(NetworkUtil.TYPE_WIFI, NetworkUtil.getConnectivityStatusCode(context));
        assertEquals("Wifi enabled", NetworkUtil.getConnectivityStatusString(context));
        activeNetwork(ConnectivityManager.TYPE_MOBILE);
        assertEquals(NetworkUtil.TYPE_MOBILE, NetworkUtil.getConnectivityStatusCode(context));
        assertEquals("Mobile data enabled", NetworkUtil.getConnectivityStatusString(context));
        activeNetwork(-1);
        assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, NetworkUtil.getConnectivityStatusCode(context));
        assertEquals("Not connected to Internet", NetworkUtil.getConnectivityStatusString(context));
        // Any type other than wifi or mobile counts as not connected.
        activeNetwork(ConnectivityManager.TYPE_BLUETOOTH);
        assertEquals(NetworkUtil.TYPE_NOT_CONNECTED, NetworkUtil.getConnectivityStatusCode(context));
    }

    @Test
    public void onlyAForegroundProcessOfThisAppCountsAsForeground() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String me = context.getPackageName();
        shadowOf(am).setProcesses(Arrays.asList(
                process("other.app", RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
                process(me, RunningAppProcessInfo.IMPORTANCE_FOREGROUND)));
        // Another app in the foreground does not count; this package's own foreground process
        // makes the answer false.
        assertFalse(NetworkUtil.isAppIsInBackground(context));
        shadowOf(am).setProcesses(Arrays.asList(
                process("other.app", RunningAppProcessInfo.IMPORTANCE_FOREGROUND),
                process(me, RunningAppProcessInfo.IMPORTANCE_CACHED)));
        // With its own process only cached, the app counts as in the background even though
        // another app is in the foreground.
        assertTrue(NetworkUtil.isAppIsInBackground(context));
    }
}
