package crypto.aead;

import java.security.GeneralSecurityException;

/**
 * Authenticated encryption with associated data.
 */
public interface Aead {
    /** Encrypts plaintext, binding it to associatedData. */
    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    /** Decrypts what encrypt() gave for the same associatedData. */
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
