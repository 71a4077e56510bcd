// Stand-in for the chart library's line data set (outside code): the points and how the line looks.
package b.b.b.a.e;

import java.util.ArrayList;
import java.util.List;

public class j {
    public enum a_2 { LINEAR, HORIZONTAL_BEZIER }

    public final List<h> entries;
    public final String label;
    public int lineColor;
    public float lineWidth = 1f;
    /** Fill colour, fill drawable, line mode, whether to fill, colours and the y axis it belongs to. */
    public int A;
    public Object B;
    public a_2 F = a_2.LINEAR;
    public boolean l;
    public List<Integer> b_4 = new ArrayList<>();
    public b.b.b.a.d.i.a_2 d;

    public j(List<h> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Line colour. */
    public void c(int color) {
        lineColor = color;
    }

    /** Circle colour: no circles are drawn here. */
    public void e(int color) {
    }

    /** Line width. */
    public void b(float width) {
        lineWidth = width;
    }
}
