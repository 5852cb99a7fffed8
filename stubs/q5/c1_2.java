// Stand-in for Firestore's target data (not served): target id a, last listen sequence number b.
package q5;

public final class c1_2 {
    public final int a;
    public final long b;

    public c1_2(int a, long b) {
        this.a = a;
        this.b = b;
    }
}
