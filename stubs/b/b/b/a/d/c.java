// Stand-in for the chart library's description (outside code).
package b.b.b.a.d;

public class c {
    public String g;
}
