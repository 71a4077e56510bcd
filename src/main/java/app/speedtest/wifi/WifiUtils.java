/*
 * True only when NetworkHelper reports the active network as connected Wi-Fi.
 */
package app.speedtest.wifi;

import android.content.Context;

public class WifiUtils {
    public static boolean isWifiConnected(Context context) {
        return NetworkHelper.getConnectivityStatus(context) == 1;
    }
}
