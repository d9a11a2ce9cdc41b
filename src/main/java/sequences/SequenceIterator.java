/*
 * Pulls from the source iterator until the predicate accepts an element, then holds that element
 * in nextItem with hasItem set, so hasNext can be called repeatedly without skipping anything.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The elements of filteringSequence.sequence that its predicate accepts.
 */
public final class SequenceIterator implements Iterator {
    public final FilteringSequence filteringSequence;
    public final Iterator iterator;
    public boolean hasItem;
    public Object nextItem;

    public SequenceIterator(FilteringSequence filteringSequence) {
        this.filteringSequence = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Rejected elements are used up. For example, over 1, 2, 3 with a predicate that accepts
        // even numbers, the first hasNext reads 1 and 2 and holds 2.
        while (!hasItem && iterator.hasNext()) {
            Object next = iterator.next();
            // The predicate must be an ElementPredicate; any other object throws
            // ClassCastException here.
            if (((Boolean) ((ElementPredicate) filteringSequence.predicate).invoke(next)).booleanValue()) {
                nextItem = next;
                hasItem = true;
            }
        }
        return hasItem;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object item = nextItem;
        // Clearing the held element lets the next hasNext fetch a new one and drops the reference.
        nextItem = null;
        hasItem = false;
        return item;
    }
}
