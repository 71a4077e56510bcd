// Stand-in for the chart library's chart data (outside code): the data sets and their y range.
package b.b.b.a.e;

import java.util.ArrayList;
import java.util.List;

public class f {
    public final List<j> i_2 = new ArrayList<>();
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    /** Takes the set's points into the y range. */
    public void a(j set) {
        for (h entry : set.entries) {
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
