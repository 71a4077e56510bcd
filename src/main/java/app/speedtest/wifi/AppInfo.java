package app.speedtest.wifi;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for an app's name, package name and icon, with no logic.
 */
public class AppInfo {
    public String name;
    public String packageName;
    public Drawable icon;
}
