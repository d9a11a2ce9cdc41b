package m1;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class a_2 {
    /** Set once the process is restricted to FIPS primitives. */
    public static final AtomicBoolean fipsOnly = new AtomicBoolean(false);

    /** Whether only FIPS primitives may be used. */
    public static boolean a() {
        return fipsOnly.get();
    }
}
