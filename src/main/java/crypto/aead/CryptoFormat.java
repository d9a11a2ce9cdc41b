/*
 * Holds the prefix constant that PrimitiveSet uses in place of a null entry prefix.
 */
package crypto.aead;

public abstract class CryptoFormat {
    /** The prefix of raw entries, whose ciphertexts carry none. */
    public static final byte[] RAW_PREFIX = new byte[0];
}
