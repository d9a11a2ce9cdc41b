/*
 * Holds the standard Base64 alphabet of 64 characters as UTF-8 bytes in ALPHABET, set when the
 * class is initialized.
 */
package io.buffer;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
