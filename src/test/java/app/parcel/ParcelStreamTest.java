/*
 * Checks ParcelStream against one Parcel. A writer lays down keyed fields and patches their
 * lengths, then reread rewinds the parcel so a fresh stream can find fields by key. The tests
 * cover reading values back, a missing key, and a copy that writes and reads a nested block of
 * fields.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelStreamTest {

    /**
     * One parcel per test instance, since JUnit builds a new instance for each test method.
     */
    private final Parcel parcel = Parcel.obtain();

    private ParcelStream reread() {
        // Rewinds to 0 so the new stream reads from the start of what the writer put down.
        parcel.setDataPosition(0);
        return new ParcelStream(parcel);
    }

    @Test
    public void fieldsReadBackByKey() {
        ParcelStream out = new ParcelStream(parcel);
        out.startField(1);
        out.writeInt(42);
        out.writeBoolean(true);
        out.startField(2);
        out.writeByteArray(new byte[] {1, 2});
        out.writeByteArray(null);
        out.startField(3);
        out.writeString("s");
        out.writeCharSequence("cs");
        out.startField(4);
        out.writeParcelable(new Intent("act"));
        // Each writer ends with patchLength after its last field; every test closes its writing
        // this way before reading.
        out.patchLength();

        ParcelStream in = reread();
        assertTrue(in.skipToKey(1));
        assertEquals(42, in.readInt());
        assertTrue(in.readBoolean());
        // Skipping from field 1 to field 3 passes over field 2's byte arrays without reading them.
        assertTrue(in.skipToKey(3));
        assertEquals("s", in.readString());
        assertEquals("cs", in.readCharSequence().toString());
        assertTrue(in.skipToKey(4));
        assertEquals("act", in.<Intent>readParcelable().getAction());

        in = reread();
        // A fresh stream is used because the reads above have already moved past field 2.
        assertTrue(in.skipToKey(2));
        assertArrayEquals(new byte[] {1, 2}, in.readByteArray());
        // The null written as the second array reads back as null, not as an empty array.
        assertNull(in.readByteArray());
    }

    @Test
    public void missingKeyAnswersFalse() {
        ParcelStream out = new ParcelStream(parcel);
        out.startField(1);
        out.writeInt(1);
        out.startField(3);
        out.writeInt(3);
        out.patchLength();

        ParcelStream in = reread();
        // Key 2 lies between 1 and 3; answering false still leaves the stream able to find key 3.
        assertFalse(in.skipToKey(2));
        assertTrue(in.skipToKey(3));
        assertEquals(3, in.readInt());
        // A key past the last field answers false on a fresh stream.
        assertFalse(reread().skipToKey(5));
    }

    @Test
    public void copyReadsNestedFieldsFromCurrentPosition() {
        ParcelStream out = new ParcelStream(parcel);
        out.startField(1);
        // The copy writes nested fields inside outer field 1 at the writer's position; its own
        // patchLength closes them before the outer patchLength closes field 1.
        ParcelStream inner = out.copy();
        inner.startField(1);
        inner.writeInt(7);
        inner.startField(2);
        inner.writeInt(8);
        inner.patchLength();
        out.patchLength();
        out.startField(2);
        out.writeInt(9);
        out.patchLength();

        ParcelStream in = reread();
        assertTrue(in.skipToKey(1));
        ParcelStream sub = in.copy();
        // The reader's copy sees only field 1's nested fields: key 2 gives 8, not the outer 9, and
        // key 3 is absent.
        assertTrue(sub.skipToKey(2));
        assertEquals(8, sub.readInt());
        assertFalse(sub.skipToKey(3));
        // After the copy's reads, the outer stream still finds its own field 2 and reads 9.
        assertTrue(in.skipToKey(2));
        assertEquals(9, in.readInt());
    }
}
