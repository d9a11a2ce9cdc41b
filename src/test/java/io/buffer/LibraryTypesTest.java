/*
 * Checks small library types: the Base64 alphabet table, list-style lookups on
 * SegmentedByteString, and equality between DefaultOptions instances.
 */
package io.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.client.DefaultOptions;

import org.junit.Test;

public class LibraryTypesTest {
    /**
     * Builds a ByteString from ints so the tests need no byte casts; each value keeps only its low
     * 8 bits.
     */
    private static ByteString bytes(int... values) {
        byte[] data = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            data[i] = (byte) values[i];
        }
        return new ByteString(data);
    }

    @Test
    public void base64AlphabetIsTheStandardOne() {
        assertEquals(64, Base64.ALPHABET.length);
        assertEquals('A', Base64.ALPHABET[0]);
        assertEquals('+', Base64.ALPHABET[62]);
        assertEquals('/', Base64.ALPHABET[63]);
    }

    @Test
    public void segmentedByteStringFindsSegmentsByContent() {
        SegmentedByteString segments = new SegmentedByteString(
                new ByteString[]{bytes(1, 2), bytes(3), bytes(1, 2)}, new int[]{2, 3, 5});
        assertEquals(3, segments.size());
        assertEquals(bytes(3), segments.get(1));
        assertTrue(segments.contains(bytes(3)));
        assertFalse(segments.contains(bytes(4)));
        // Equal segments are matched by content: the first copy is at 0 and the last at 2.
        assertEquals(0, segments.indexOf(bytes(1, 2)));
        assertEquals(2, segments.lastIndexOf(bytes(1, 2)));
        // A raw byte array, a String or null is not a ByteString, so the lookups report not found
        // instead of throwing.
        assertFalse(segments.contains(new byte[]{3}));
        assertEquals(-1, segments.indexOf("3"));
        assertEquals(-1, segments.lastIndexOf(null));
    }

    @Test
    public void defaultOptionsAreAllEqual() {
        assertEquals(DefaultOptions.INSTANCE, new DefaultOptions());
        assertEquals(DefaultOptions.INSTANCE.hashCode(), new DefaultOptions().hashCode());
        assertNotEquals(DefaultOptions.INSTANCE, "options");
        assertNotEquals(DefaultOptions.INSTANCE, null);
    }
}
