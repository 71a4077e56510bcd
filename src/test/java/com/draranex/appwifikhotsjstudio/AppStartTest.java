/*
 * Robolectric tests of the app's start and home screen, built on ScreenTest's helpers. They cover
 * the splash's timing, which screen each home tile opens, the Wi-Fi check on the chart tile, the
 * outcome of the location-permission request and the exit screen. Tests that depend on
 * connectivity call setActiveNetwork before opening the home screen.
 */
package com.draranex.appwifikhotsjstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.speedtest.net.boostwifi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends ScreenTest {
    @Test
    public void splashOpensTheHomeScreenWhenItsAnimationEnds() {
        Splash splash = open(Splash.class);
        // One second in, the splash has started nothing yet.
        advance(1000);
        assertNull(lastStarted(splash));
        // Four seconds in total, past the end of the animation: the progress reads 100 and
        // MainActivity has been started.
        advance(3000);
        assertEquals("100", splash.progressText.getText().toString());
        assertEquals(MainActivity.class.getName(), lastScreen(splash));
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        // Wi-Fi must be active, or the ChartOfWifi tile shows a toast instead of opening its
        // screen, as the next test checks.
        setActiveNetwork(ConnectivityManager.TYPE_WIFI);
        MainActivity home = home();
        // Parallel arrays: clicking tiles[n] must open screens[n].
        int[] tiles = {R.id.imageView3, R.id.imageView14, R.id.imageView4, R.id.imageView5, R.id.imageView15,
                R.id.imageView13, R.id.imageView7, R.id.imageView8};
        Class<?>[] screens = {T_Speedtest.class, T_Rambooster.class, Hotspot.class, T_WifiScaner.class,
                T_PhoneCooler.class, T_Battery.class, ChartOfSignal.class, ChartOfWifi.class};
        for (int n = 0; n < tiles.length; n++) {
            home.findViewById(tiles[n]).performClick();
            assertEquals(screens[n].getName(), lastScreen(home));
        }
    }

    @Test
    public void wifiChartTileSaysNoConnectionOffWifi() {
        // The active network is a connected mobile network, not Wi-Fi.
        setActiveNetwork(ConnectivityManager.TYPE_MOBILE);
        MainActivity home = home();
        home.findViewById(R.id.imageView8).performClick();
        assertNull(lastStarted(home));
        assertEquals("No Wi-Fi connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedLocationClosesTheHomeScreen() {
        MainActivity home = open(MainActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // When it opens, the home screen asks for its permissions with request code 200.
        assertEquals(200, request.requestCode);
        int granted = PackageManager.PERMISSION_GRANTED;
        int denied = PackageManager.PERMISSION_DENIED;
        // With only the first permission granted, the screen stays open.
        home.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{granted, denied, denied});
        assertFalse(home.isFinishing());
        // With the first permission denied and the rest granted, the screen finishes, so the first
        // permission decides the outcome.
        home.onRequestPermissionsResult(200, request.requestedPermissions, new int[]{denied, granted, granted});
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOffersToRateOrLeave() {
        MainActivity home = home();
        home.onBackPressed();
        // Back on the home screen opens ExitApp instead of leaving the app.
        assertEquals(ExitApp.class.getName(), lastScreen(home));

        ExitApp exit = open(ExitApp.class);
        // button7 opens the app's store page and leaves ExitApp open, while button6 finishes it.
        exit.findViewById(R.id.button7).performClick();
        Intent store = lastStarted(exit);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.speedtest.net.boostwifi", store.getDataString());
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.button6).performClick();
        assertTrue(exit.isFinishing());
    }

    /** The home screen, past its permission request. */
    public MainActivity home() {
        MainActivity home = open(MainActivity.class);
        lastStarted(home);
        return home;
    }

    public void setActiveNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a connected, available NetworkInfo of the given type with subtype 0, which
        // ConnectivityManager then returns as the active network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
