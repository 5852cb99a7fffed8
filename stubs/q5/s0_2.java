// Stand-in for Firestore's SQLite persistence (not served): runs SQL on a real SQLiteDatabase.
package q5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class s0_2 {
    public final SQLiteDatabase a;
    public final z0_2 n;
    public final b_2 p = new b_2();

    public s0_2(SQLiteDatabase a) {
        this.a = a;
        a.execSQL("CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, target_proto TEXT, last_listen_sequence_number INTEGER)");
        a.execSQL("CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER)");
        a.execSQL("CREATE TABLE IF NOT EXISTS remote_documents (path TEXT PRIMARY KEY)");
        n = new z0_2(this);
    }

    public d W(String sql) {
        return new d(sql);
    }

    /** A query: a(..) binds its parameters. */
    public final class d {
        private final String sql;
        private String[] args;

        d(String sql) {
            this.sql = sql;
        }

        public void a(Object... values) {
            args = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                args[i] = String.valueOf(values[i]);
            }
        }

        /** The first row read through f, or null when there is none. */
        public Object c(Function<Cursor, Object> f) {
            try (Cursor row = a.rawQuery(sql, args)) {
                return row.moveToFirst() ? f.apply(row) : null;
            }
        }

        /** Hands each row on; answers the row count. */
        public int d(Consumer<Cursor> consumer) {
            int count = 0;
            try (Cursor row = a.rawQuery(sql, args)) {
                for (; row.moveToNext(); count++) {
                    consumer.accept(row);
                }
            }
            return count;
        }
    }

    /** The remote document cache. */
    public final class b_2 {
        public void a(List<?> paths) {
            for (Object path : paths) {
                a.delete("remote_documents", "path = ?", new String[]{(String) path});
            }
        }
    }
}
