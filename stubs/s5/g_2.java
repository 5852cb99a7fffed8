// Stand-in for Firestore's mutation batch (not served): id a, mutations d_3.
package s5;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class g_2 {
    public final int a;
    public final List<f_2> d_3;

    public g_2(int a, List<f_2> d_3) {
        this.a = a;
        this.d_3 = d_3;
    }

    public Set<r5.i_2> b() {
        Set<r5.i_2> keys = new LinkedHashSet<>();
        for (f_2 mutation : d_3) {
            keys.add(mutation.a);
        }
        return keys;
    }
}
