// Stand-in for Firestore's set mutation (not served).
package s5;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public final r5.i_2 a;
    public final Map<String, Object> c;

    public f_2(r5.i_2 a, Map<String, Object> c) {
        this.a = a;
        this.c = c;
    }

    /** Applies the acknowledged write: the document takes the value at the result's version. */
    public void b(r5.o_2 document, h_2 result) {
        // Transform results in result.b are ignored here, unlike Firestore, which applies them.
        document.e = new HashMap<>(c);
        document.d = result.a;
        document.c = 2;
    }
}
