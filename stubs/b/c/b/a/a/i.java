// Stand-in for the ad service's interstitial (outside code, not rebuilt): never loaded, shows nothing.
package b.c.b.a.a;

import android.content.Context;

public class i {
    public final Loader a_5 = new Loader();

    public i(Context context) {
    }

    public void a(String adUnitId) {
    }

    /** Whether an ad is loaded: never here. */
    public boolean a() {
        return false;
    }

    public static class Loader {
        public void a(Object request) {
        }

        /** Show. */
        public void c() {
        }
    }
}
