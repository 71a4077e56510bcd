// Stand-in for the chart library's axis (outside code): settings the screens write.
package b.b.b.a.d;

public class a_2 {
    public boolean t;
    public boolean v;
    public b.b.b.a.f.d_2 g;
}
