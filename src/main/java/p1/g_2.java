package p1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the registered monitoring client (b.a), and the default one (c) used when none is.
 */
public final class g_2 {
    public static final g_2 b = new g_2();
    public static final f_2 c = new f_2();

    public final AtomicReference<f_2> a = new AtomicReference<>();
}
