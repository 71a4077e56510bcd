/*
 * Checks the RAM booster's clean button, the Wi-Fi scanner, the cooler's hand-off to its finish
 * screen, and HistoryDatabase lookups. Each runs against shadow system services or a freshly
 * filled table. Memory, scan results and battery temperature are set before the screens read them,
 * and advance runs the delayed steps that reveal results.
 */
package com.draranex.appwifikhotsjstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import app.speedtest.wifi.HistoryDatabase;
import app.speedtest.wifi.WifiConnectionRecord;

import com.speedtest.net.boostwifi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;
import java.util.Collections;

public class ToolScreensTest extends ScreenTest {
    void setAvailableMemory(long megabytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Shifting by 20 turns megabytes into bytes: 1000 becomes 1048576000.
        info.availMem = megabytes << 20;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    @Test
    public void cleanStopsAnotherAppAndShowsTheReleasedMemory() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        // An installed package other than the app gives the clean step something to stop.
        shadowOf(app.getPackageManager()).installPackage(game);
        // 1000 MB before opening and 1120 MB after is a rise of 120 MB, expected as "Released
        // 120.0 MB of memory".
        setAvailableMemory(1000);
        T_Rambooster booster = open(T_Rambooster.class);
        setAvailableMemory(1120);

        booster.cleanButton.performClick();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow records the last package passed to killBackgroundProcesses.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        assertEquals(View.GONE, booster.finishLayout.getVisibility());
        // The finish layout stays hidden until 700 ms of frames have run.
        advance(700);
        assertEquals("Released 120.0 MB of memory", booster.releaseResultText.getText().toString());
        assertEquals(View.VISIBLE, booster.finishLayout.getVisibility());
        assertEquals(View.GONE, booster.cleanButton.getVisibility());
    }

    @Test
    public void scannerListsTheNetworksOfEachScan() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(Collections.emptyList());
        T_WifiScaner scanner = open(T_WifiScaner.class);
        assertEquals("No networks found", scanner.networksText.getText().toString());

        // newInstance takes SSID, BSSID, capabilities, level and frequency; the level is what the
        // scanner lists.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2]", -45, 2412),
                ShadowScanResult.newInstance("Office", "66:77:88:99:aa:bb", "[WPA2]", -71, 5180)));
        // The scanner refreshes on this broadcast; advance lets the main looper deliver it.
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        advance(16);
        // One line per network, in scan order: SSID, three spaces, then the level in dBm.
        assertEquals("HomeNet   -45 dBm\nOffice   -71 dBm", scanner.networksText.getText().toString());
    }

    @Test
    public void coolerPassesItsTemperatureToTheFinishScreen() {
        // 405 tenths of a degree shows as "40 °C", so the fraction is dropped, not rounded up.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 405));
        T_PhoneCooler cooler = open(T_PhoneCooler.class);
        assertEquals("40 °C", ((TextView) cooler.findViewById(R.id.tv_temperature)).getText().toString());

        cooler.findViewById(R.id.bt_cool).performClick();
        Intent finish = lastStarted(cooler);
        assertEquals(T_Cooler_Finish.class.getName(), finish.getComponent().getClassName());
        T_Cooler_Finish cooled = open(T_Cooler_Finish.class, finish);
        String shown = ((TextView) cooled.findViewById(R.id.textView15)).getText().toString();
        // Any of three values passes, since the intent alone does not fix the finish temperature.
        assertTrue(shown, Arrays.asList("36 °C", "37 °C", "38 °C").contains(shown));
    }

    @Test
    public void savedConnectionsAreFoundBySsid() {
        HistoryDatabase history = new HistoryDatabase(app);
        // Three rows inserted straight into tbl_Hist_Connect; Home appears twice, so the lookup
        // must pick the later one.
        for (String[] row : new String[][]{{"Home", "first"}, {"Office", "work"}, {"Home", "second"}}) {
            ContentValues values = new ContentValues();
            values.put("Connect_ssid", row[0]);
            values.put("Connect_password", row[1]);
            history.getWritableDatabase().insert("tbl_Hist_Connect", null, values);
        }
        assertTrue(history.hasConnection("Office"));
        assertFalse(history.hasConnection("Cafe"));

        WifiConnectionRecord latest = history.findLatestConnection("Home");
        // The newest Home row is the third insert, id 3, with password second.
        assertEquals(3, latest.id);
        assertEquals("second", latest.password);
        WifiConnectionRecord none = history.findLatestConnection("Cafe");
        // An SSID with no rows gives an empty record rather than null, with a null ssid.
        assertNotNull(none);
        assertNull(none.ssid);
    }
}
