/*
 * A process-wide switch that starts false; the AtomicBoolean lets any thread read it without
 * locking.
 */
package crypto.aead;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FipsMode {
    /** Set once the process is restricted to FIPS primitives. */
    public static final AtomicBoolean fipsOnly = new AtomicBoolean(false);

    /** Whether only FIPS primitives may be used. */
    public static boolean useOnlyFips() {
        return fipsOnly.get();
    }
}
