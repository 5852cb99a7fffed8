// Stand-in for Firestore's snapshot version (not served).
package r5;

public final class s_2 implements Comparable<s_2> {
    public final long a;

    public s_2(long a) {
        this.a = a;
    }

    @Override
    public int compareTo(s_2 other) {
        return Long.compare(a, other.a);
    }
}
