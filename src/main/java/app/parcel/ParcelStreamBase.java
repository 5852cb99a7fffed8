/*
 * Declares a keyed, field-by-field reader and writer. A caller starts a field with a key and
 * writes its values in order, and a reader later skips to that key and reads them back in the same
 * order. The three method and class caches are passed in rather than created, so a copy can share
 * them with the stream it came from.
 */
package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/** Keyed field reading and writing over a stream; {@link ParcelStream} does it over a Parcel. */
public abstract class ParcelStreamBase {

    /** Cached read methods, handed on to copies. */
    protected final ArrayMap<String, Method> readMethods;

    /** Cached write methods, handed on to copies. */
    protected final ArrayMap<String, Method> writeMethods;

    /** Cached classes, handed on to copies. */
    protected final ArrayMap<String, Class> classes;

    /**
     * Stores the given maps as they are, with no copy, so every stream built from the same maps
     * shares one cache.
     */
    public ParcelStreamBase(
            ArrayMap<String, Method> readMethods,
            ArrayMap<String, Method> writeMethods,
            ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    /**
     * Makes a new stream over the same data that shares these caches; the test below uses a copy
     * to write and read fields nested inside the current field.
     */
    public abstract ParcelStreamBase copy();

    public abstract void startField(int key);

    /**
     * Answers whether a field with this key is found; after true, values must be read in the order
     * they were written.
     */
    public abstract boolean skipToKey(int key);

    public abstract int readInt();

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract CharSequence readCharSequence();

    public abstract void writeInt(int value);

    public abstract void writeBoolean(boolean value);

    public abstract void writeByteArray(byte[] value);

    public abstract void writeParcelable(Parcelable value);

    public abstract void writeString(String value);

    public abstract void writeCharSequence(CharSequence value);
}
