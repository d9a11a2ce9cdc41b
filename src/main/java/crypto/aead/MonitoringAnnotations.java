/*
 * Wraps a map of annotations, which MonitoringUtil.keysetInfo returns as it is.
 */
package crypto.aead;

import java.util.Map;

/**
 * A keyset's annotations for monitoring.
 */
public final class MonitoringAnnotations {
    public final Map entries;

    public MonitoringAnnotations(Map entries) {
        this.entries = entries;
    }
}
