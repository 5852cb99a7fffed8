// Stand-in for Firestore's LRU garbage collector (not served): its delegate a and params b.
package q5;

import java.util.Collections;
import java.util.PriorityQueue;

public final class o_2 {
    public final o0_2 a;
    public final b_2 b;

    public o_2(o0_2 a, b_2 b) {
        this.a = a;
        this.b = b;
    }

    /** Params: a is the cache size threshold in bytes, -1 when collection is off. */
    public static final class b_2 {
        public final long a;

        public b_2(long a) {
            this.a = a;
        }
    }

    /** The result of a collection. */
    public static final class c_2 {
    }

    /** Keeps the n lowest sequence numbers fed to it, highest first, so its head is the n-th lowest. */
    public static final class d {
        public final PriorityQueue<Long> a = new PriorityQueue<>(Collections.reverseOrder());
        private final int n;

        public d(int n) {
            this.n = n;
        }

        public void b(long sequenceNumber) {
            if (a.size() < n) {
                a.add(sequenceNumber);
            } else if (sequenceNumber < a.peek()) {
                a.poll();
                a.add(sequenceNumber);
            }
        }
    }
}
