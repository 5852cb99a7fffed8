// Stand-in for Firestore's Logger (not served): level 1 logs at debug, higher levels as warnings.
package w4;

import android.util.Log;

public final class b_2 {
    public static void i(int level, String tag, String message) {
        Log.println(level <= 1 ? Log.DEBUG : Log.WARN, tag, message);
    }
}
