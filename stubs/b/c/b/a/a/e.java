// Stand-in for the ad service's banner size (outside code, not rebuilt).
package b.c.b.a.a;

import android.content.Context;

public class e {
    public static e a(Context context, int widthDp) {
        return new e();
    }
}
