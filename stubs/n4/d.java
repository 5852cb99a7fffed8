// Stand-in for Firestore's Assert (not served).
package n4;

public final class d {
    public static void x(boolean condition, String format, Object... args) {
        if (!condition) {
            throw new AssertionError(String.format(format, args));
        }
    }
}
