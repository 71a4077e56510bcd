// Stand-in for the chart library's x axis (outside code).
package b.b.b.a.d;

public class h extends b.b.b.a.d.a_2 {
    public enum a_2 { BOTH_SIDED }

    public a_2 O;
    public float M;
}
