// Stand-in for Firestore's collection reference (not served): c is the collection path.
package u5;

public final class p_2 {
    public final String c;

    public p_2(String c) {
        this.c = c;
    }
}
