// Stand-in for the chart library's legend (outside code): settings the screens write.
package b.b.b.a.d;

public class e {
    public enum e_2 { BOTTOM }

    public enum c_2 { CENTER }

    public enum d_2 { HORIZONTAL }

    public boolean z;
    public boolean m;
    public e_2 k;
    public c_2 j;
    public d_2 l;
}
