// Stand-in for Firestore's remote document cache (not served), in memory.
package q5;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import r5.i_2;
import r5.o_2;
import r5.s_2;

public final class b0_2 {
    private final Map<i_2, o_2> a = new HashMap<>();

    /** A copy of the cached document, or an invalid one at version 0. */
    public o_2 e(i_2 key) {
        o_2 cached = a.get(key);
        return cached == null ? new o_2(key, 1, new s_2(0), new HashMap<>())
                : new o_2(key, cached.c, cached.d, new HashMap<>(cached.e));
    }

    public void c(o_2 document, s_2 readTime) {
        document.f = readTime;
        a.put(document.b, document);
    }

    public Map<i_2, o_2> g(Set<i_2> keys) {
        Map<i_2, o_2> documents = new HashMap<>();
        for (i_2 key : keys) {
            documents.put(key, e(key));
        }
        return documents;
    }
}
