/*
 * Static monitoring helpers: a shared no-op logger and a lookup of a primitive set's annotation
 * map.
 */
package crypto.aead;

import java.util.Map;

public abstract class MonitoringUtil {
    /** The monitor that records nothing. */
    public static final MonitoringLogger DO_NOTHING_LOGGER = new MonitoringLogger();

    /** The monitoring details of a primitive set: its annotations. */
    public static Map keysetInfo(PrimitiveSet primitives) {
        // Returns the same map object the annotations hold; a null annotations field throws.
        return primitives.annotations.entries;
    }
}
