// Stand-in for Firestore's document key (not served): the document's path.
package r5;

public final class i_2 {
    public final String a;

    public i_2(String a) {
        this.a = a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof i_2 && a.equals(((i_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
