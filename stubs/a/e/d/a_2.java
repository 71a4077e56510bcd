// Stand-in for the support library's permission helper (outside code): hands on to the platform.
package a.e.d;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
