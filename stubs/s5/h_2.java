// Stand-in for Firestore's mutation result (not served): version a, transform results b.
package s5;

import java.util.List;

public final class h_2 {
    public final r5.s_2 a;
    public final List<Object> b;

    public h_2(r5.s_2 a, List<Object> b) {
        this.a = a;
        this.b = b;
    }
}
