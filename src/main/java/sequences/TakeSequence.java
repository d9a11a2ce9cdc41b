/*
 * Describes a sequence limited to the first count elements of another sequence; each iterator()
 * call returns a new TakeIterator over this object.
 */
package sequences;

import lists.TakeIterator;

import java.util.Iterator;

public final class TakeSequence implements Sequence {
    public final int count;
    public final Sequence sequence;

    public TakeSequence(Sequence sequence, int count) {
        this.sequence = sequence;
        this.count = count;
        // The fields are assigned before this check, but a negative count still aborts
        // construction; count -1 gives "count must be non-negative, but was -1.", while zero is
        // accepted.
        if (count < 0) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public Iterator iterator() {
        return new TakeIterator(this);
    }
}
