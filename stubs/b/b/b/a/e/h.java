// Stand-in for the chart library's entry (outside code): one point.
package b.b.b.a.e;

public class h {
    public final float x;
    public final float y;

    public h(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
