// Stand-in for a string helper the compiler made (not served).
package a2;

public final class d {
    public static String i(String prefix, int value) {
        return prefix + value;
    }
}
