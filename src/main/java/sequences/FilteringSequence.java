/*
 * Pairs a source sequence with a predicate object kept untyped. Each call to iterator() returns a
 * new FilteringIterator over this sequence.
 */
package sequences;

import java.util.Iterator;

/**
 * A sequence with a predicate (an ElementPredicate). Iterating it with
 * FilteringIterator expects sequence to be a FilteringSequence too.
 */
public final class FilteringSequence implements Sequence {
    public final Sequence sequence;
    public final Object predicate;

    public FilteringSequence(Sequence sequence, Object predicate) {
        this.sequence = sequence;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilteringIterator(this);
    }
}
