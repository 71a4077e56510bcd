/*
 * Opens the battery, fast charge, RAM booster, signal chart and Wi-Fi chart screens against
 * Robolectric shadows fed with fixed readings, then checks the text and views each screen derives
 * from them. Sticky broadcasts and shadow service values are set before open so the screens find
 * them while starting. advance then runs the frames and handler ticks that refresh them. The chart
 * tests read points and labels from the chart classes and use assertLoopFollowsTheScreen to check
 * the refresh runnable is posted only while the screen is in the foreground. The last test opens
 * every listed screen, presses its back view and expects MainActivity to start.
 */
package com.draranex.appwifikhotsjstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import b.b.b.a.e.h;

import com.speedtest.net.boostwifi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ScreensTest extends ScreenTest {
    static String text(Activity screen, int id) {
        // Casts the found view to TextView, so an id that belongs to another view type throws
        // ClassCastException, and a missing id gives a NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Back stops a chart's loop, coming back starts it again, and closing the screen ends it. */
    static void assertLoopFollowsTheScreen(ActivityController<?> screen, Handler handler, Runnable refresh) {
        // Back is pressed on the live screen before any lifecycle step, so the back handling
        // itself must remove the runnable.
        screen.get().onBackPressed();
        assertFalse(handler.hasCallbacks(refresh));
        // Takes the screen through a full stop and restart back to resumed; the refresh must be
        // posted again by the time resume returns.
        screen.pause().stop().restart().start().resume();
        assertTrue(handler.hasCallbacks(refresh));
        // After destroy, no refresh may remain queued.
        screen.pause().stop().destroy();
        assertFalse(handler.hasCallbacks(refresh));
    }

    static int signalListeners(TelephonyManager phone) throws Exception {
        // Reads the shadow's private registration map by reflection, so this breaks if the shadow
        // renames that field. The map's size is the number of listeners still registered with the
        // phone.
        java.lang.reflect.Field registrations = ShadowTelephonyManager.class.getDeclaredField("phoneStateRegistrations");
        registrations.setAccessible(true);
        return ((Map<?, ?>) registrations.get(shadowOf(phone))).size();
    }

    Intent battery(int status, int plugged) {
        // Fixed readings shared by the battery tests: level 76 shows as "76 %", voltage 4123 as
        // "4123 mV", and temperature 312 tenths of a degree as "31.2 °C". Only status and plugged
        // vary.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 76)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123).putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion").putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void batteryShowsItsStateAndChargingViewsFollowIt() {
        // Sticky, so the receiver the screen registers while opening gets this intent at once.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC));
        T_Battery screen = open(T_Battery.class);
        assertEquals("76 %", text(screen, R.id.textView41));
        assertEquals("4123 mV", text(screen, R.id.textView53));
        assertEquals("31.2 °C", text(screen, R.id.textView46));
        assertEquals("Li-ion", text(screen, R.id.textView54));
        assertEquals("Charging", text(screen, R.id.textView55));
        // The AC plug state is shown by the icon created from plug_ad.
        assertEquals(R.drawable.plug_ad, shadowOf(screen.plugIcon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, screen.chargingLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.fastChargingButton.getVisibility());

        // A new sticky intent replaces the charging one; advance(16) lets the main looper deliver
        // it before the views are checked.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0));
        advance(16);
        assertEquals("Discharging", text(screen, R.id.textView55));
        assertEquals(View.GONE, screen.chargingIcon.getVisibility());
        assertEquals(View.GONE, screen.chargingLayout.getVisibility());
        assertEquals(View.GONE, screen.fastChargingButton.getVisibility());
    }

    @Test
    public void fastChargeOpensAScreenWithTheLevelAndAMovingIcon() {
        // USB charging is enough for the fast charging button to be shown and clickable.
        app.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB));
        T_Battery screen = open(T_Battery.class);
        screen.fastChargingButton.performClick();
        assertEquals("Fast charging started", ShadowToast.getTextOfLatestToast());
        // Opens the fast screen with the intent the click started, so it gets whatever extras
        // T_Battery put there.
        T_Battery_fast fast = open(T_Battery_fast.class, lastStarted(screen));
        assertEquals("76 %", text(fast, R.id.textView56));
        assertEquals(View.VISIBLE, fast.animatedIcon.getVisibility());
        // About 1.5 s of frames; the icon must have moved up, showing the animation runs with the
        // clock.
        advance(1500);
        assertTrue(fast.animatedIcon.getTranslationY() < 0);
    }

    @Test
    public void ramBoosterShowsMemoryAndStorageFigures() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 1536 << 20 bytes is 1536 MiB, shown as "1.5 GB", so the screen counts 1024 MiB to the
        // GB.
        memory.availMem = 1536L << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 262144 blocks of 4096 bytes are 1 GiB, a quarter of them free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 65536, 65536);
        T_Rambooster screen = open(T_Rambooster.class);
        assertEquals("Free : 1.5 GB", text(screen, R.id.textView04));
        // Only the format of the total is checked, as this setup does not fix its value.
        assertTrue(text(screen, R.id.textView32).matches("Total : [0-9.,]+ [MGT]B"));
        // Used is 196608 of 262144 blocks, shown as 0.75 of 1.00 Gb; the 65536 free blocks are
        // 0.25 GB.
        assertEquals("Total : 1.00 Gb", text(screen, R.id.textView25));
        assertEquals("Used : 0.75 Gb", text(screen, R.id.textView27));
        assertEquals("Free : 0.25 GB", text(screen, R.id.textView29));
    }

    @Test
    public void signalChartPlotsTheSignalEachTick() throws Exception {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setNetworkOperatorName("Carrier");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network with a ready SIM puts the chart in its connected layout with
        // the operator name shown.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED));
        ActivityController<ChartOfSignal> screen = Robolectric.buildActivity(ChartOfSignal.class).setup();
        ChartOfSignal chart = screen.get();
        assertEquals(View.VISIBLE, chart.wifiOnLayout.getVisibility());
        assertEquals("Carrier", text(chart, R.id.textView30));

        // -83 dBm is ASU 15; the screen takes 7 to 10 off.
        shadowOf(phone).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-83).build())).build());
        advance(1000);
        // Points of the chart's first data set; after this second of ticks there are 8, the newest
        // at index 7.
        List<h> points = chart.chart.data.i_2.get(0).entries;
        assertEquals(8, points.size());
        float last = points.get(7).y;
        assertTrue(String.valueOf(last), last >= -93 && last <= -90);
        // Index 7 formats as a clock time. A second later the same label sits at index 6, so
        // points shift left one place per tick. An index past the last point formats as an empty
        // string.
        String label = chart.chart.getXAxis().g.a(7, null);
        assertTrue(label.matches("\\d\\d:\\d\\d:\\d\\d"));
        advance(1000);
        assertEquals(label, chart.chart.getXAxis().g.a(6, null));
        assertEquals("", chart.chart.getXAxis().g.a(8, null));
        // Exactly one signal listener while the screen runs; the count of 0 below checks it is
        // unregistered after destroy.
        assertEquals(1, signalListeners(chart.telephonyManager));

        // An unknown GSM reading (99) keeps the last value rather than plotting +85 dBm.
        shadowOf(phone).setSignalStrength(SignalStrengthBuilder.newBuilder().build());
        advance(1000);
        points = chart.chart.data.i_2.get(0).entries;
        assertTrue(points.get(7).y < 0);

        assertLoopFollowsTheScreen(screen, chart.handler, chart.refreshRunnable);
        assertEquals(0, signalListeners(chart.telephonyManager));

        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // A second screen opened with no SIM must show noConnectLayout instead of the signal
        // layout.
        ChartOfSignal noSim = open(ChartOfSignal.class);
        assertEquals(View.VISIBLE, noSim.noConnectLayout.getVisibility());
        assertEquals(View.GONE, noSim.wifiOnLayout.getVisibility());
    }

    @Test
    public void wifiChartPlotsTheRssiOrZeroWhenDisconnected() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network plus a WifiInfo with fixed SSID, BSSID, MAC and RSSI; the
        // first plotted point must be that RSSI, -55.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("00:11:22:33:44:55");
        shadowOf(info).setMacAddress("66:77:88:99:aa:bb");
        shadowOf(info).setRssi(-55);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ActivityController<ChartOfWifi> screen = Robolectric.buildActivity(ChartOfWifi.class).setup();
        ChartOfWifi chart = screen.get();
        // getSSID gives the name in quotes, and the screen shows it unchanged.
        assertEquals("\"HomeNet\"", text(chart, R.id.textView30));
        assertEquals("BSSID : 00:11:22:33:44:55", text(chart, R.id.textView37));
        assertEquals("MAC : 66:77:88:99:aa:bb", text(chart, R.id.textView38));
        assertEquals(-55f, chart.chart.data.i_2.get(0).entries.get(0).y, 0);

        // Dropping the active network makes the next tick show "Disconnect wifi" and plot 0 as its
        // newest point.
        shadowOf(cm).setActiveNetworkInfo(null);
        advance(1000);
        assertEquals("Disconnect wifi", text(chart, R.id.textView30));
        List<h> points = chart.chart.data.i_2.get(0).entries;
        assertEquals(0f, points.get(points.size() - 1).y, 0);
        assertLoopFollowsTheScreen(screen, chart.handler, chart.refreshRunnable);
    }

    @Test
    public void backAndCloseViewsReturnHome() {
        // Each row pairs a screen with the view that must take the user back to MainActivity.
        Object[][] screens = {{T_Battery.class, R.id.imageView12}, {T_Battery_fast.class, R.id.imageView12},
                {T_Rambooster.class, R.id.imageView9}, {T_Cooler_Finish.class, R.id.imageView55},
                {ChartOfSignal.class, R.id.imageView15}, {ChartOfWifi.class, R.id.imageView15},
                {Hotspot.class, R.id.imageView17}, {T_Speedtest.class, R.id.iv_back},
                {T_WifiScaner.class, R.id.iv_back}, {T_PhoneCooler.class, R.id.iv_back}};
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiApConfiguration(new android.net.wifi.WifiConfiguration());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.emptyList());
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity opened = open((Class<? extends Activity>) screen[0]);
            // Drains what the screen started while opening, so lastScreen reports only the click's
            // result.
            lastStarted(opened);
            opened.findViewById((Integer) screen[1]).performClick();
            // The screen class is the failure message, naming the row that failed.
            assertEquals(screen[0] + "", MainActivity.class.getName(), lastScreen(opened));
        }
    }
}
