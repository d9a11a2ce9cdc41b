/*
 * Gets the sequence's own iterator once, at construction, and passes hasNext and next to it, so it
 * yields exactly what that iterator yields.
 */
package iterators;

import java.util.Iterator;

import sequences.FilteringSequence;

/**
 * Iterates a filtering sequence through the sequence's own iterator.
 */
public final class ElementIterator implements Iterator {
    public final Iterator iterator;

    public ElementIterator(FilteringSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return iterator.next();
    }
}
