/*
 * Builds a WPA-PSK access-point configuration from the owner's SSID and password fields and
 * enables it by reflection on hsManager's wifiManager. On success, the start button gives way to
 * button1 and std_a in "mypressname" becomes 1. On any failure the tethering settings open instead
 * and nothing else changes.
 */
package app.speedtest.wifi;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.view.View;

import com.draranex.appwifikhotsjstudio.Hotspot;
import com.speedtest.net.boostwifi.R;

import java.lang.reflect.Method;

/**
 * Turns the access point on with the typed SSID and password through the hidden setWifiApEnabled,
 * then shows button1 instead of button and stores std_a = 1. Where the system refuses the call,
 * the user is sent to its tethering settings.
 */
public class StartHotspotListener implements View.OnClickListener {
    public final Hotspot owner;
    public final HotspotManager hsManager;

    public StartHotspotListener(Hotspot owner, HotspotManager hsManager) {
        this.owner = owner;
        this.hsManager = hsManager;
    }

    @Override
    public void onClick(View v) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = owner.et_ssid.getText().toString();
        config.preSharedKey = owner.et_pass.getText().toString();
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        try {
            // getMethod finds only public methods; a missing method, or an exception thrown by the
            // invoked call, lands in the catch.
            Method method = hsManager.wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            method.invoke(hsManager.wifiManager, config, true);
        } catch (Exception e) {
            Intent tethering = new Intent(Intent.ACTION_MAIN);
            tethering.setClassName("com.android.settings", "com.android.settings.TetherSettings");
            Hotspot.launchWithAd(owner, tethering);
            // Returning here leaves the buttons and std_a as they were.
            return;
        }
        owner.bt_hotspot.setVisibility(View.GONE);
        owner.findViewById(R.id.button1).setVisibility(View.VISIBLE);
        // commit writes synchronously, so the stored state is set before onClick returns.
        owner.getSharedPreferences("mypressname", Context.MODE_PRIVATE).edit().putInt("std_a", 1).commit();
    }
}
