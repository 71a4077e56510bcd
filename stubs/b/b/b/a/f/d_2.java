// Stand-in for the chart library's value formatter (outside code).
package b.b.b.a.f;

public interface d_2 {
    String a(float value, b.b.b.a.d.a_2 axis);
}
