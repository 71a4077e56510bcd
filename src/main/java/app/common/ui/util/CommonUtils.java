/*
 * Fills a new DisplayMetrics from the given display and returns it.
 */
package app.common.ui.util;

import android.util.DisplayMetrics;
import android.view.Display;

public class CommonUtils {
    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
