/*
 * An immutable value for one PrimitiveSet entry; PrimitiveSet matches it by prefix and reads a
 * null prefix as the raw one.
 */
package crypto.aead;

/**
 * One keyset entry: its primitive, the output prefix of its ciphertexts and its key id.
 */
public final class KeysetEntry {
    public final Object primitive;
    public final byte[] prefix;
    public final int keyId;

    public KeysetEntry(Object primitive, byte[] prefix, int keyId) {
        this.primitive = primitive;
        this.prefix = prefix;
        this.keyId = keyId;
    }
}
