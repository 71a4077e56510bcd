// Stand-in for the ad service's listener (outside code, not rebuilt): d() means loaded, never called here.
package b.c.b.a.a;

public interface b_2 {
    void d();
}
