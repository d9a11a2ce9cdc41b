package crypto.aead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import C1.e_2;

import i1.c_2;
import i1.k_2;
import i1.n_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class KeysetAeadTest {
    private static final byte[] PREFIX = {1, 0, 0, 0, 7};
    private static final byte[] AD = {9};

    /** A caller's primitive: its ciphertext is its tag, then the plaintext; other tags fail. */
    private static c_2 tagged(byte tag) {
        return new c_2() {
            public byte[] a(byte[] plaintext, byte[] ad) {
                return R0.g_2.f(new byte[]{tag}, plaintext);
            }

            public byte[] b(byte[] ciphertext, byte[] ad) throws GeneralSecurityException {
                if (ciphertext.length == 0 || ciphertext[0] != tag) {
                    throw new GeneralSecurityException("wrong key");
                }
                return Arrays.copyOfRange(ciphertext, 1, ciphertext.length);
            }
        };
    }

    private static c_2 aead(k_2 primary, k_2... entries) {
        e_2 set = new e_2(Arrays.asList(entries), primary, new s1.a_2(Collections.emptyMap()));
        return (c_2) KeysetAeadFactory.INSTANCE.b(set);
    }

    @Test
    public void factoryWrapsAPrimitiveSetAsAead() {
        assertSame(c_2.class, KeysetAeadFactory.INSTANCE.a());
        assertSame(c_2.class, KeysetAeadFactory.INSTANCE.c());
        k_2 entry = new k_2(tagged((byte) 1), PREFIX, 7);
        assertTrue(aead(entry, entry) instanceof KeysetAead);
    }

    @Test
    public void encryptionPutsThePrimaryPrefixBeforeItsCiphertext() throws Exception {
        k_2 primary = new k_2(tagged((byte) 3), PREFIX, 7);
        assertArrayEquals(new byte[]{1, 0, 0, 0, 7, 3, 42}, aead(primary, primary).a(new byte[]{42}, AD));
    }

    @Test
    public void decryptionTriesMatchingEntriesThenRawOnesThenFails() throws Exception {
        k_2 wrong = new k_2(tagged((byte) 2), PREFIX, 5);
        k_2 right = new k_2(tagged((byte) 3), PREFIX, 7);
        k_2 raw = new k_2(tagged((byte) 4), i1.b_2.a, 8);
        c_2 aead = aead(right, wrong, right, raw);
        assertArrayEquals(new byte[]{42}, aead.b(aead.a(new byte[]{42}, AD), AD));
        assertArrayEquals(new byte[]{42}, aead.b(new byte[]{4, 42}, AD));
        GeneralSecurityException failure = assertThrows(GeneralSecurityException.class,
                () -> aead.b(new byte[]{1, 0, 0, 0, 6, 3, 42}, AD));
        assertEquals("decryption failed", failure.getMessage());
    }

    @Test
    public void loadingTheRegistryRegistersTheFactoryAndKeyManager() throws Exception {
        Class.forName("crypto.aead.AeadRegistry");
        assertSame(KeysetAeadFactory.INSTANCE, n_2.wrappers.get(c_2.class));
        assertTrue(n_2.keyManagers.containsKey(u1.S.class));
    }
}
