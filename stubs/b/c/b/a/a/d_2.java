// Stand-in for the ad service's ad request and its builder (outside code, not rebuilt).
package b.c.b.a.a;

public class d_2 {
    /** What the interstitial's loader is given; no ad is ever requested. */
    public Object a;

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
