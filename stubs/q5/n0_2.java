// Stand-in for Firestore's row reader (not served): kind 0 hands on the long in column 0.
package q5;

import android.database.Cursor;

import java.util.function.Consumer;

public final class n0_2 implements Consumer<Cursor> {
    private final Consumer<Object> next;

    public n0_2(Consumer<Object> next, int kind) {
        this.next = next;
    }

    @Override
    public void accept(Cursor row) {
        next.accept(row.getLong(0));
    }
}
