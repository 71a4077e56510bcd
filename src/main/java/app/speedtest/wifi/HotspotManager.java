/*
 * Wraps WifiManager to query the Wi-Fi access point and switch it off, calling its hidden methods
 * by reflection. Both methods catch every exception, print it and return false. False can
 * therefore mean either the state asked about or a failed call.
 */
package app.speedtest.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class HotspotManager {
    public final WifiManager wifiManager;
    public Context context;

    public HotspotManager(Context context) {
        this.context = context;
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isHotspotEnabled() {
        try {
            // getDeclaredMethod only looks at the runtime class itself. setAccessible allows
            // calling it if it is not public.
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean disableHotspot() {
        try {
            Method method = wifiManager.getClass().getMethod("setWifiApEnabled",WifiConfiguration.class, boolean.class);
            // A null configuration with false requests the access point off. True means only that
            // invoke did not throw; its return value is ignored.
            method.invoke(wifiManager, null, false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
