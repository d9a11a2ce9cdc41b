package C1;

import i1.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A primitive set: its entries (k_2), the primary one (q) that encrypts, and its annotations (r,
 * an s1.a_2).
 */
public final class e_2 {
    public final List<k_2> entries;
    public final Object q;
    public final Object r;

    public e_2(List<k_2> entries, Object q, Object r) {
        this.entries = entries;
        this.q = q;
        this.r = r;
    }

    /** The entries whose prefix is the given one, in keyset order; empty when none. */
    public final List n(byte[] prefix) {
        List<k_2> matching = new ArrayList<>();
        for (k_2 entry : entries) {
            if (Arrays.equals(entry.c == null ? i1.b_2.a : entry.c, prefix)) {
                matching.add(entry);
            }
        }
        return matching;
    }
}
