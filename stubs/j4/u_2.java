// Stand-in for Firestore's row readers (not served): kinds 12, 13 and 14 read the long in column 0.
package j4;

import android.database.Cursor;

import java.util.function.Function;

public final class u_2 implements Function<Cursor, Object> {
    public final int a;

    public u_2(int a) {
        this.a = a;
    }

    @Override
    public Object apply(Cursor row) {
        return row.getLong(0);
    }
}
