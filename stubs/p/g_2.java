// Stand-in for helpers the compiler made (not served): a builder from a string, and int equality.
package p;

public final class g_2 {
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }

    public static boolean b(int a, int b) {
        return a == b;
    }
}
