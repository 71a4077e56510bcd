// Stand-in for the ad service's banner view (outside code, not rebuilt): loads and shows nothing.
package b.c.b.a.a;

import android.content.Context;
import android.view.View;

public class f extends View {
    public f(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Load: no ad is ever loaded, so the listener is never called. */
    public void a(d_2 request) {
    }

    public void setAdListener(b_2 listener) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
