// Stand-in for Remote Config's fetch throttled exception (not served).
package f6;

public final class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }
}
