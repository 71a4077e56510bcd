/*
 * Walks all installed applications and asks ActivityManager to kill the background processes of
 * each one except this app.
 */
package app.speedtest.wifi;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Frees memory: asks the system to stop the background processes of every other installed app.
 */
public class e {
    public static void a(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            // Skipping this app's own package keeps its own processes running.
            if (!app.packageName.equals(context.getPackageName())) {
                activityManager.killBackgroundProcesses(app.packageName);
            }
        }
    }
}
