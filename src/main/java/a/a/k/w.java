/*
 * Starts a local-only hotspot and keeps the reservation that onStarted receives in a static field,
 * so that f can later close it from any caller.
 */
package a.a.k;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Turns the hotspot on and off on API 26+: WifiManager's local-only hotspot, whose reservation is
 * kept so that it can be closed again.
 */
public class w {
    public static WifiManager.LocalOnlyHotspotReservation reservation;

    public static void a(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                @Override
                public void onStarted(WifiManager.LocalOnlyHotspotReservation started) {
                    // The reservation arrives asynchronously, after a has returned.
                    reservation = started;
                }
            }, null);
        } catch (RuntimeException refused) {
            // No location or nearby-devices permission, or a hotspot of this app already runs.
        }
    }

    public static void f(Context context) {
        // Closes only a reservation that has already been delivered; before onStarted runs, the
        // field is null and nothing happens, and clearing it lets a later call to a store a new
        // one.
        if (reservation != null) {
            reservation.close();
            reservation = null;
        }
    }
}
