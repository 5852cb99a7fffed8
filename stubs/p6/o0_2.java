// Stand-in for a Firestore query (not served): field a equals value b.
package p6;

public final class o0_2 {
    public final String a;
    public final Object b;

    public o0_2(String a, Object b) {
        this.a = a;
        this.b = b;
    }
}
