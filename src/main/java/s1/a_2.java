package s1;

import java.util.Map;

/**
 * A keyset's annotations for monitoring.
 */
public final class a_2 {
    public final Map a;

    public a_2(Map a) {
        this.a = a;
    }
}
