// Stand-in for Firestore's removal row handlers (not served). Kind 4: removes a target that is not
// active, with its document rows. Kind 1: removes an orphaned document's row and keeps its path.
package q5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import java.util.List;
import java.util.function.Consumer;

public final class k0_2 implements Consumer<Cursor> {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int kind;

    public k0_2(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void accept(Cursor row) {
        if (kind == 4) {
            SQLiteDatabase db = ((z0_2) a).a.a;
            String id = row.getString(0);
            if (((SparseArray<?>) b).get(row.getInt(0)) == null) {
                db.delete("targets", "target_id = ?", new String[]{id});
                db.delete("target_documents", "target_id = ?", new String[]{id});
                ((int[]) c)[0]++;
            }
        } else {
            String path = row.getString(0);
            ((o0_2) a).k.a.delete("target_documents", "path = ?", new String[]{path});
            ((int[]) b)[0]++;
            ((List<Object>) c).add(path);
        }
    }
}
