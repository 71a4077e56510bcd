// Stand-in for the chart library's line data (outside code).
package b.b.b.a.e;

public class i extends f {
}
