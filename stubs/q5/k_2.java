// Stand-in for Firestore's local store (not served): its mutation queue, caches and active targets.
package q5;

import android.util.SparseArray;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class k_2 {
    public final SparseArray<c1_2> k = new SparseArray<>();
    public final a_2 d_3 = new a_2();
    public final b0_2 f;
    public final b_2 e = new b_2();
    public final g_2 g;

    public k_2(b0_2 f) {
        this.f = f;
        this.g = new g_2(f);
    }

    /** The mutation queue: pending batches a, last stream token b. */
    public static final class a_2 {
        public final List<s5.g_2> a = new ArrayList<>();
        public ByteString b = ByteString.EMPTY;
        private int acknowledged = -1;

        public void j(s5.g_2 batch, ByteString token) {
            n4.d.x(!a.isEmpty() && a.get(0) == batch, "Can only acknowledge the first batch");
            acknowledged = batch.a;
            b = token;
        }

        public void d(s5.g_2 batch) {
            a.remove(batch);
        }

        public void a() {
            n4.d.x(a.isEmpty() || a.get(0).a > acknowledged, "Batch %d is acknowledged but queued", acknowledged);
        }
    }

    /** The document overlay cache: each overlaid key with its batch id. */
    public static final class b_2 {
        public final Map<r5.i_2, Integer> a = new HashMap<>();

        public void e(int batchId) {
            a.values().removeIf(id -> id == batchId);
        }
    }
}
