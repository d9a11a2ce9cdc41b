/*
 * Shares a single SecureRandom instance, created when the class is initialized.
 */
package crypto.random;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final SecureRandom RANDOM = new SecureRandom();
}
