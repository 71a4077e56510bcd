/*
 * Drives the Hotspot screen under Robolectric with an access point configuration stored in the
 * shadow WifiManager beforehand. It then checks what the switch, the password checkbox and the
 * pre-Oreo start and stop buttons change: icon tint, the std_a preference, field contents and the
 * tethering intent. Each test opens its own screen, so the only state shared between steps is the
 * WifiManager and the preferences file the screen writes to. The last test opens T_Battery instead
 * of Hotspot and checks its optimize button against the same WifiManager.
 */
package com.draranex.appwifikhotsjstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Switch;

import com.speedtest.net.boostwifi.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class HotspotTest extends ScreenTest {
    /**
     * The tests expect the screen to read the configuration set on this application-level
     * WifiManager before open.
     */
    final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    /**
     * Stores the SSID and key before open runs the screen's setup, because the screen reads them
     * while starting. The pre-Oreo test's checks on et_ssid and et_pass rely on this order.
     */
    Hotspot openWithAccessPoint(String ssid, String password) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        config.preSharedKey = password;
        wifi.setWifiApConfiguration(config);
        return open(Hotspot.class);
    }

    /**
     * Reads the int std_a from the mypressname preferences. -1 means the key was never written, so
     * an asserted 0 is a recorded off state rather than an absent key.
     */
    int stdA() {
        return app.getSharedPreferences("mypressname", 0).getInt("std_a", -1);
    }

    @Test
    public void switchTurnsTheHotspotOnAndOffAndRecordsIt() {
        Hotspot hotspot = openWithAccessPoint("Phone", "secret123");
        assertEquals(View.GONE, hotspot.ln_low.getVisibility());
        Switch onOff = hotspot.findViewById(R.id.switch1);
        ImageView icon = hotspot.findViewById(R.id.imageView18);

        // Turning the switch on must both tint the icon and write 1 to std_a. Turning it off must
        // tint it the second colour and write 0.
        onOff.setChecked(true);
        assertEquals(0xff00ff00, ((PorterDuffColorFilter) icon.getColorFilter()).getColor());
        assertEquals(1, stdA());

        onOff.setChecked(false);
        assertEquals(0xffababab, ((PorterDuffColorFilter) icon.getColorFilter()).getColor());
        assertEquals(0, stdA());
    }

    @Test
    public void checkBoxShowsAndHidesThePassword() {
        Hotspot hotspot = openWithAccessPoint("Phone", "secret123");
        CheckBox show = hotspot.findViewById(R.id.checkBox);
        show.setChecked(true);
        assertTrue(hotspot.et_pass.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        show.setChecked(false);
        assertTrue(hotspot.et_pass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void belowOreoTheFieldsAndButtonsRunTheAccessPoint() {
        // Forces the reported SDK level to 25 so the screen takes its pre-Oreo branch with ln_low
        // visible. The field is static, so the finally block writes 35 back even when an assertion
        // fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            Hotspot hotspot = openWithAccessPoint("CafeSpot", "pass4321");
            // Drains the intents the screen started while opening, so the next lastStarted returns
            // only what the click started.
            lastStarted(hotspot);
            assertEquals(View.VISIBLE, hotspot.ln_low.getVisibility());
            assertEquals("CafeSpot", hotspot.et_ssid.getText().toString());
            assertEquals("pass4321", hotspot.et_pass.getText().toString());

            // This system has no setWifiApEnabled, so start sends the user to its tethering settings.
            hotspot.bt_hotspot.performClick();
            Intent tethering = lastStarted(hotspot);
            assertEquals("com.android.settings.TetherSettings", tethering.getComponent().getClassName());

            View stop = hotspot.findViewById(R.id.button1);
            // The stop button is shown and the start button hidden by hand, giving the click a
            // state to swap back.
            hotspot.bt_hotspot.setVisibility(View.GONE);
            stop.setVisibility(View.VISIBLE);
            stop.performClick();
            assertEquals(View.VISIBLE, hotspot.bt_hotspot.getVisibility());
            assertEquals(View.GONE, stop.getVisibility());
            assertEquals(0, stdA());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void batteryOptimizeTurnsWifiOffAndHidesItself() {
        // Wi-Fi starts enabled, so isWifiEnabled turning false proves the click switched it off.
        wifi.setWifiEnabled(true);
        T_Battery battery = open(T_Battery.class);
        battery.optimizeButton.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(View.GONE, battery.optimizeButton.getVisibility());
        assertEquals(0, stdA());
        assertEquals("Battery optimized", ShadowToast.getTextOfLatestToast());
    }
}
