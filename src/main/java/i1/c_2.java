package i1;

import java.security.GeneralSecurityException;

/**
 * Authenticated encryption with associated data.
 */
public interface c_2 {
    /** Encrypts plaintext, binding it to associatedData. */
    byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    /** Decrypts what a() gave for the same associatedData. */
    byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
