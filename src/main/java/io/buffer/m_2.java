package io.buffer;

import java.util.Arrays;

/**
 * An immutable byte string, equal to another with the same bytes.
 */
public class m_2 {
    public static final m_2 r = new m_2(new byte[0]);

    public final byte[] q;

    public m_2(byte[] q) {
        this.q = q;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof m_2 && Arrays.equals(((m_2) other).q, q));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(q);
    }
}
