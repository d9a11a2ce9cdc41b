/*
 * Holds a keyset's entries, its primary entry and its annotations, and finds the entries whose
 * ciphertext prefix equals a given one.
 */
package crypto.aead;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A primitive set: its entries, the primary one that encrypts, and its annotations.
 */
public final class PrimitiveSet {
    public final List<KeysetEntry> entries;
    public final KeysetEntry primary;
    public final MonitoringAnnotations annotations;

    public PrimitiveSet(List<KeysetEntry> entries, KeysetEntry primary, MonitoringAnnotations annotations) {
        this.entries = entries;
        this.primary = primary;
        this.annotations = annotations;
    }

    /** The entries whose prefix is the given one, in keyset order; empty when none. */
    public final List<KeysetEntry> entriesWithPrefix(byte[] prefix) {
        // A new list on every call, so callers may change it without touching entries.
        List<KeysetEntry> matching = new ArrayList<>();
        for (KeysetEntry entry : entries) {
            // A null entry prefix counts as RAW_PREFIX, so asking for the empty prefix finds raw
            // entries. Arrays.equals compares contents, and a null argument matches nothing
            // because the left side is never null.
            if (Arrays.equals(entry.prefix == null ? CryptoFormat.RAW_PREFIX : entry.prefix, prefix)) {
                matching.add(entry);
            }
        }
        return matching;
    }
}
