// Stand-in for Firestore's local query engine (not served): documents by path.
package p6;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class j0_2 {
    public final Map<String, Map<String, Object>> a = new TreeMap<>();

    /** Paths of the collection's documents that match the query. */
    public List<String> u(o0_2 query, String collection) {
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : a.entrySet()) {
            String path = doc.getKey();
            if (path.startsWith(collection + "/") && path.lastIndexOf('/') == collection.length()
                    && query.b.equals(doc.getValue().get(query.a))) {
                paths.add(path);
            }
        }
        return paths;
    }
}
