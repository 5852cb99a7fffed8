// Stand-in for Firestore's SQLite LRU reference delegate (not served).
package q5;

public final class o0_2 {
    public final s0_2 k;

    public o0_2(s0_2 k) {
        this.k = k;
    }
}
