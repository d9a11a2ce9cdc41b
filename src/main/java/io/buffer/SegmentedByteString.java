package io.buffer;

import java.util.RandomAccess;

import io.buffer.m_2;

/**
 * List view whose elements are the segments; size is the segment count, not the byte count.
 */
public final class SegmentedByteString extends L1.d_2 implements RandomAccess {
    public final m_2[] segments;
    public final int[] directory;

    public SegmentedByteString(m_2[] segments, int[] directory) {
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final int a() {
        return this.segments.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Only m_2 values can match. Any other type returns false or -1 without reaching the
        // superclass.
        if (obj instanceof m_2) {
            return super.contains((m_2) obj);
        }
        return false;
    }

    @Override
    public final Object get(int i) {
        return this.segments[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof m_2) {
            return super.indexOf((m_2) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof m_2) {
            return super.lastIndexOf((m_2) obj);
        }
        return -1;
    }
}
