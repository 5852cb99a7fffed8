// Stand-in for Firestore's sequence number consumer (not served): kind 0 takes a target's, kind 1 a
// document's, and feeds it to the buffer.
package q5;

import java.util.function.Consumer;

public final class n_2 implements Consumer<Object> {
    private final o_2.d buffer;
    private final int kind;

    public n_2(o_2.d buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        buffer.b(kind == 0 ? ((c1_2) value).b : (Long) value);
    }
}
