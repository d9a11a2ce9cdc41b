package sequences;

import collections.KMarkerIterable;

import iterators.ElementIterator;

import java.util.Iterator;

/**
 * Wraps a FilteringSequence as an Iterable for for-each loops; each iterator() call returns a
 * fresh ElementIterator over it.
 */
public final class SequenceIterable implements Iterable, KMarkerIterable {
    public final FilteringSequence sequence;

    public SequenceIterable(FilteringSequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator iterator() {
        return new ElementIterator(this.sequence);
    }
}
