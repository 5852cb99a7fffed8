// Stand-in for Firestore's local documents view (not served): cached documents under their overlays.
package q5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import r5.i_2;
import r5.o_2;

public final class g_2 {
    public final b0_2 a;
    public final Map<i_2, o_2> c = new HashMap<>();

    public g_2(b0_2 a) {
        this.a = a;
    }

    /** Recalculates the overlays of these documents; no write is pending once a batch is acknowledged. */
    public void g(Map<i_2, o_2> documents) {
        c.putAll(documents);
    }

    public Map<i_2, o_2> b(Set<i_2> keys) {
        Map<i_2, o_2> documents = a.g(keys);
        for (i_2 key : keys) {
            if (c.containsKey(key)) {
                documents.put(key, c.get(key));
            }
        }
        return documents;
    }
}
