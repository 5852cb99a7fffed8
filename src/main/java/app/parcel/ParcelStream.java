/*
 * Reads and writes primitives, byte arrays, strings, char sequences and Parcelables on an Android
 * Parcel, framing each field with a length int and a key int so a reader can skip fields it does
 * not want. On the write side, startField writes a placeholder length and the key and records
 * where the field began. patchLength later seeks back and fills in the real length. On the read
 * side, skipToKey walks these headers forward from position until it reaches the wanted key. copy
 * makes a nested stream that shares the method and class caches and adds two spaces to the indent.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelStream extends ParcelStreamBase {

    /** Starting position of parcel being streamed. */
    public final int dataStart;

    /** End position of parcel being streamed. */
    public final int dataEnd;

    /** The Parcel being read or written. */
    public final Parcel parcel;

    /** The current position in the parcel for reading or writing. */
    public int position;

    /** The indent in text output. */
    public final String indent;

    /** Mapping that stores a position for each field. */
    public final SparseIntArray positions = new SparseIntArray();

    /** The field whose size is pending a patch. */
    public int pendingIndex = -1;

    /** Key of the most recently read field header. */
    public int nextKey = -1;

    /**
     * New stream over the given parcel, from its current position to its end.
     *
     * @param parcel the parcel being streamed
     */
    public ParcelStream(Parcel parcel) {
        // Starts from the parcel's current cursor, runs to its data size, and gives the stream
        // fresh, empty caches.
        this(
                parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelStream(
            Parcel parcel,
            int dataStart,
            int dataEnd,
            String indent,
            ArrayMap<String, Method> readMethods,
            ArrayMap<String, Method> writeMethods,
            ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.dataStart = dataStart;
        this.dataEnd = dataEnd;
        // Scanning in skipToKey begins here.
        position = dataStart;
        this.indent = indent;
    }

    @Override
    public final ParcelStream copy() {
        // The child starts at the parcel's current cursor. After skipToKey has found a field,
        // position is that field's end, so the child is bounded to the field. If nothing was
        // skipped, the child inherits this stream's end. The cache maps are passed by reference,
        // so lookups made by the child are seen by this stream.
        return new ParcelStream(
                parcel,
                parcel.dataPosition(),
                position == dataStart ? dataEnd : position,
                indent + "  ",
                readMethods,
                writeMethods,
                classes);
    }

    @Override
    public final void startField(int key) {
        // Finish patching any previous field
        patchLength();

        // Save partial length of this one for later writing
        pendingIndex = key;
        // The recorded offset is the length slot itself, so the patched length covers the 8-byte
        // header. For example, a field at 100 holding one int ends at 112, giving length 12, and
        // skipToKey's position += length then lands on the next header at 112.
        positions.put(key, parcel.dataPosition());
        writeInt(0); // dummy value for now

        // write the key itself
        writeInt(key);
    }

    @Override
    public final int readInt() {
        return parcel.readInt();
    }


    @Override
    public final boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        // This leading int mirrors the prefix written by writeByteArray.
        int length = parcel.readInt();
        if (length < 0) {
            return null; // Null arrays are represented by -1
        } else {
            byte[] contents = new byte[length];
            parcel.readByteArray(contents);
            return contents;
        }
    }

    @Override
    public final boolean skipToKey(int key) {
        while (position < dataEnd) {
            if (nextKey == key)  return true;
            // Keys are compared as decimal strings, not numbers. At nextKey 2 while seeking 10,
            // "2" sorts after "10", so the scan stops with false. The initial -1 sorts before any
            // non-negative key, so it never stops the scan.
            if (String.valueOf(nextKey).compareTo(String.valueOf(key)) > 0) return false;
            // Seeks back to the header each pass, because reading the previous field's contents
            // may have moved the cursor.
            parcel.setDataPosition(position);
            int length = parcel.readInt();
            nextKey = parcel.readInt();
            position += length;
        }
        // Reached when the scan hits dataEnd; true only if the last header read carried the key.
        return nextKey == key;
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // This class's loader is used to resolve the Parcelable's class.
        ClassLoader loader = ParcelStream.class.getClassLoader();
        return parcel.readParcelable(loader);
    }


    @Override
    public final String readString() {
        return parcel.readString();
    }

    @Override
    public final CharSequence readCharSequence() {
        // Reads the layout written by TextUtils.writeToParcel in writeCharSequence.
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final void writeInt(int value) {
        parcel.writeInt(value);
    }
    @Override
    public final void writeBoolean(boolean value) {
        // Stored as 1 or 0; readBoolean treats any non-zero int as true.
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1); // Null arrays are represented by -1
        }
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

    @Override
    public final void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    /**
     * Patches a serialized field whose size is unknown.
     */
    public final void patchLength() {
        // When no field has been started, pendingIndex is -1 and nothing is written.
        if (pendingIndex >= 0) {
            int start = positions.get(pendingIndex);
            int end = parcel.dataPosition();
            // Jumps back to the length slot, overwrites the placeholder, and restores the cursor
            // so later writes continue after the field.
            parcel.setDataPosition(start);
            parcel.writeInt(end - start);
            parcel.setDataPosition(end);
        }
    }
}
