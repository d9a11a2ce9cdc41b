/*
 * Tests the AEAD wrapper that joins several keyset entries into one Aead. Encryption uses the
 * primary entry and puts its output prefix first. Decryption tries the entries whose prefix
 * matches, then those with the raw prefix. Fake primitives whose ciphertext is a one-byte tag plus
 * the plaintext make every output predictable byte for byte.
 */
package crypto.aead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class KeysetAeadTest {
    /**
     * Two entries below share this five-byte prefix, so decryption has to try more than one
     * candidate.
     */
    private static final byte[] PREFIX = {1, 0, 0, 0, 7};
    private static final byte[] AD = {9};

    /** A caller's primitive: its ciphertext is its tag, then the plaintext; other tags fail. */
    private static Aead tagged(byte tag) {
        return new Aead() {
            public byte[] encrypt(byte[] plaintext, byte[] ad) {
                return Bytes.concat(new byte[]{tag}, plaintext);
            }

            public byte[] decrypt(byte[] ciphertext, byte[] ad) throws GeneralSecurityException {
                if (ciphertext.length == 0 || ciphertext[0] != tag) {
                    throw new GeneralSecurityException("wrong key");
                }
                return Arrays.copyOfRange(ciphertext, 1, ciphertext.length);
            }
        };
    }

    private static Aead aead(KeysetEntry primary, KeysetEntry... entries) {
        // The entries and the primary are passed separately, and the primary need not be first in
        // the list.
        PrimitiveSet set = new PrimitiveSet(Arrays.asList(entries), primary, new MonitoringAnnotations(Collections.emptyMap()));
        return (Aead) KeysetAeadFactory.INSTANCE.wrap(set);
    }

    @Test
    public void factoryWrapsAPrimitiveSetAsAead() {
        assertSame(Aead.class, KeysetAeadFactory.INSTANCE.getPrimitiveClass());
        assertSame(Aead.class, KeysetAeadFactory.INSTANCE.getInputPrimitiveClass());
        KeysetEntry entry = new KeysetEntry(tagged((byte) 1), PREFIX, 7);
        assertTrue(aead(entry, entry) instanceof KeysetAead);
    }

    @Test
    public void encryptionPutsThePrimaryPrefixBeforeItsCiphertext() throws Exception {
        KeysetEntry primary = new KeysetEntry(tagged((byte) 3), PREFIX, 7);
        // The expected bytes are the prefix, then the fake primitive's tag 3, then the plaintext
        // 42.
        assertArrayEquals(new byte[]{1, 0, 0, 0, 7, 3, 42}, aead(primary, primary).encrypt(new byte[]{42}, AD));
    }

    @Test
    public void decryptionTriesMatchingEntriesThenRawOnesThenFails() throws Exception {
        KeysetEntry wrong = new KeysetEntry(tagged((byte) 2), PREFIX, 5);
        KeysetEntry right = new KeysetEntry(tagged((byte) 3), PREFIX, 7);
        KeysetEntry raw = new KeysetEntry(tagged((byte) 4), CryptoFormat.RAW_PREFIX, 8);
        // wrong shares right's prefix but rejects its tag, so a matching prefix alone doesn't
        // settle which entry decrypts.
        Aead aead = aead(right, wrong, right, raw);
        assertArrayEquals(new byte[]{42}, aead.decrypt(aead.encrypt(new byte[]{42}, AD), AD));
        // Two bytes can't hold the five-byte prefix, so {4, 42} goes whole to the raw entry, whose
        // tag 4 matches.
        assertArrayEquals(new byte[]{42}, aead.decrypt(new byte[]{4, 42}, AD));
        GeneralSecurityException failure = assertThrows(GeneralSecurityException.class,
                () -> aead.decrypt(new byte[]{1, 0, 0, 0, 6, 3, 42}, AD));
        assertEquals("decryption failed", failure.getMessage());
    }

    @Test
    public void loadingTheRegistryRegistersTheFactoryAndKeyManager() throws Exception {
        // Loading the class runs its static initializer, and that is what registers the wrapper
        // and the key manager.
        Class.forName("crypto.aead.AeadRegistry");
        assertSame(KeysetAeadFactory.INSTANCE, Registry.wrappers.get(Aead.class));
        assertTrue(Registry.keyManagers.containsKey(AeadKey.class));
    }
}
