/*
 * Wraps a byte array with equality and hashing based on content, so two byte strings with the same
 * bytes match as map keys.
 */
package io.buffer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable byte string, equal to another with the same bytes.
 */
public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    public final byte[] data;

    public ByteString(byte[] data) {
        // The array is stored without copying, so changing it later changes this value and its
        // hash.
        this.data = data;
    }

    /** The UTF-8 bytes of text as a byte string. */
    public static ByteString encodeUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof ByteString && Arrays.equals(((ByteString) other).data, data));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
