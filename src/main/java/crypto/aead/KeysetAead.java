package crypto.aead;

import C1.e_2;

import a1.D_2;

import i1.c_2;
import i1.k_2;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import p1.f_2;
import p1.g_2;
import p1.p_2;

/**
 * Wraps a set of keyed primitives. Encryption uses the single entry in handle.q; decryption tries
 * the entries that match the ciphertext.
 */
public final class KeysetAead implements c_2 {

    public final D_2 decryptMonitor;
    public final D_2 encryptMonitor;
    public final e_2 handle;

    /**
     * Both monitors end up as p_2.a whether or not the annotations are empty.
     */
    public KeysetAead(e_2 primitives) {
        D_2 encryptLogger;
        D_2 decryptLogger;
        this.handle = primitives;
        s1.a_2 annotations = (s1.a_2) primitives.r;
        if (!annotations.a.isEmpty()) {
            f_2 localEncryptionServer = (f_2) g_2.b.a.get();
            if (localEncryptionServer == null) {
                localEncryptionServer = g_2.c;
            }
            decryptLogger = p_2.a;
            encryptLogger = p_2.a;
            p_2.a(primitives);
            localEncryptionServer.getClass();
        } else {
            decryptLogger = p_2.a;
            encryptLogger = p_2.a;
        }
        this.encryptMonitor = encryptLogger;
        this.decryptMonitor = decryptLogger;
    }

    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        e_2 primitives = this.handle;
        try {
            k_2 primitiveSetEntry = (k_2) primitives.q;
            // The entry's prefix is copied so the array passed on is not the one held by the
            // entry. A null prefix stays null.
            byte[] prefix = primitiveSetEntry.c;
            byte[] copyOf;
            if (prefix == null) {
                copyOf = null;
            } else {
                copyOf = Arrays.copyOf(prefix, prefix.length);
            }
            byte[] encryptedText = R0.g_2.f(copyOf,  ((c_2) ((k_2) primitives.q).b).a(plaintext, associatedData));
            D_2 localEncryptionServer = this.encryptMonitor;
            int i = ((k_2) primitives.q).f;
            localEncryptionServer.getClass();
            return encryptedText;
        } catch (GeneralSecurityException e) {
            this.encryptMonitor.getClass();
            throw e;
        }
    }

    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length > 5) {
            byte[] keyId = Arrays.copyOf(ciphertext, 5);
            byte[] message = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            Iterator it = ((List<k_2>) this.handle.n(keyId)).iterator();
            while (it.hasNext()) {
                try {
                    byte[] plaintext = ((c_2) ((k_2) it.next()).b).b(message, associatedData);
                    D_2 localDecryptionServer = this.decryptMonitor;
                    localDecryptionServer.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    KeysetAeadFactory.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        // Fallback: entries listed under i1.b_2.a are given the whole ciphertext, prefix included.
        // Their failures are silent.
        Iterator it2 = ((List<k_2>) this.handle.n(i1.b_2.a)).iterator();
        while (it2.hasNext()) {
            try {
                byte[] plaintext2 = ((c_2) ((k_2) it2.next()).b).b(ciphertext, associatedData);
                D_2 localDecryptionServer2 = this.decryptMonitor;
                localDecryptionServer2.getClass();
                return plaintext2;
            } catch (GeneralSecurityException ignored) {
            }
        }
        this.decryptMonitor.getClass();
        // Reached only when no entry from either list decrypted the ciphertext.
        throw new GeneralSecurityException("decryption failed");
    }
}
