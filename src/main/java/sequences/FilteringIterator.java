/*
 * Iterates lazily over the inner sequence of a FilteringSequence, yielding only the elements its
 * predicate rejects. state is -1 while the next element is unknown, 1 while nextItem holds it, and
 * 0 once input is exhausted. hasNext and next call calcNext only in the unknown state, so repeated
 * hasNext calls consume nothing, and next resets the state to -1 after handing out an element.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import collections.KMarkerIterable;

public final class FilteringIterator implements Iterator, KMarkerIterable {

    public final FilteringSequence source;
    public final Iterator iterator;
    public int state = -1;
    public Object nextItem;

    public FilteringIterator(FilteringSequence filteringSequence) {
        this.source = filteringSequence;
        // The cast requires the source's inner sequence to be a FilteringSequence itself, or
        // construction fails with ClassCastException.
        FilteringSequence sequence = (FilteringSequence) filteringSequence.sequence;
        this.iterator = new SequenceIterator(sequence);
    }

    // Finds the next element the predicate rejects and stores it
    public final void calcNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // The predicate must return a Boolean. With predicate x > 2 over 1, 3, 2, the elements
            // 1 and 2 are yielded and 3 is skipped.
            if (!((Boolean) ((ElementPredicate) this.source.predicate).invoke(next)).booleanValue()) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        // Once state is 0, hasNext stays false and next throws.
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            calcNext();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            calcNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Clearing nextItem drops the iterator's reference to the element it just returned.
        this.nextItem = null;
        this.state = -1;
        return obj;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
