// Stand-in for Firestore's SQLite target cache (not served): f is the count of targets.
package q5;

public final class z0_2 {
    public final s0_2 a;
    public long f;

    z0_2(s0_2 a) {
        this.a = a;
        k();
    }

    /** Brings the kept target count in line with the targets table. */
    public void k() {
        f = (Long) a.W("SELECT COUNT(*) FROM targets").c(row -> row.getLong(0));
    }
}
