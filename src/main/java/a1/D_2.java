package a1;

import io.buffer.m_2;

import java.nio.charset.StandardCharsets;

/**
 * A monitor for keyset operations. This one records nothing.
 */
public final class D_2 {
    /** The UTF-8 bytes of text as a byte string. */
    public static m_2 e(String text) {
        return new m_2(text.getBytes(StandardCharsets.UTF_8));
    }
}
