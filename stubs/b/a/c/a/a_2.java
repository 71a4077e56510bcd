// Stand-in for a library string helper (outside code): a StringBuilder holding the given text.
package b.a.c.a;

public class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
