// Stand-in for Firestore's FieldValue (not served): the increment that update() applies.
package com.google.firebase.firestore;

public final class FieldValue {
    final long increment;

    private FieldValue(long increment) {
        this.increment = increment;
    }

    public static FieldValue increment(long n) {
        return new FieldValue(n);
    }
}
