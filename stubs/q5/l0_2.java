// Stand-in for Firestore's target row reader (not served): kind 5 decodes target_proto, stored
// here as "targetId:sequenceNumber", and hands the target on.
package q5;

import android.database.Cursor;

import java.util.function.Consumer;

public final class l0_2 implements Consumer<Cursor> {
    private final Consumer<Object> next;

    public l0_2(z0_2 cache, int kind, Consumer<Object> next) {
        this.next = next;
    }

    @Override
    public void accept(Cursor row) {
        String[] proto = row.getString(0).split(":");
        next.accept(new c1_2(Integer.parseInt(proto[0]), Long.parseLong(proto[1])));
    }
}
