/*
 * Presents an array of ByteString segments as a read-only, random-access list. getSize reports the
 * array length, and get returns segments[i] directly, so an index out of range throws
 * ArrayIndexOutOfBoundsException. For ByteString arguments, the searches use ReadOnlyList's
 * implementation.
 */
package io.buffer;

import java.util.RandomAccess;

public final class SegmentedByteString extends lists.ReadOnlyList implements RandomAccess {
    public final ByteString[] segments;
    public final int[] directory;

    /**
     * Both arrays are kept as passed, with no copy, so later changes the caller makes to them show
     * through this list.
     */
    public SegmentedByteString(ByteString[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only ByteString values can match. Any other type returns false or -1 without reaching the
        // superclass.
        if (obj instanceof ByteString) {
            return super.contains(obj);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.indexOf(obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.lastIndexOf(obj);
        }
        return -1;
    }
}
