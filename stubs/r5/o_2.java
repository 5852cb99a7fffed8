// Stand-in for Firestore's mutable document (not served): c is 1 when invalid, 2 when found.
package r5;

import java.util.Map;

public final class o_2 {
    public final i_2 b;
    public int c;
    public s_2 d;
    public Map<String, Object> e;
    public s_2 f;

    public o_2(i_2 b, int c, s_2 d, Map<String, Object> e) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
