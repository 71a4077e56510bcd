// Stand-in for the chart library's y axis (outside code).
package b.b.b.a.d;

public class i extends b.b.b.a.d.a_2 {
    public enum a_2 { LEFT, RIGHT }
}
