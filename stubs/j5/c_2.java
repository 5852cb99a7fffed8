// Stand-in for Firestore's immutable sorted map (not served).
package j5;

import java.util.Map;
import java.util.HashMap;

public final class c_2 {
    private final Map<Object, Object> a;

    public c_2(Map<?, ?> entries) {
        a = new HashMap<>(entries);
    }

    public Object g(Object key) {
        return a.get(key);
    }
}
