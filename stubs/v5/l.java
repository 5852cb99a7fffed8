// Stand-in for Firestore's Supplier (not served).
package v5;

public interface l {
    Object get();
}
