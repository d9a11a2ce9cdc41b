/*
 * Stops after count elements or when the inner iterator ends, whichever comes first.
 */
package lists;

import java.util.Iterator;
import java.util.NoSuchElementException;

import sequences.TakeSequence;

/**
 * At most count elements of the take sequence's inner sequence.
 */
public final class TakeIterator implements Iterator {
    public final Iterator iterator;
    public int left;

    public TakeIterator(TakeSequence takeSequence) {
        this.iterator = takeSequence.sequence.iterator();
        // A count of zero or less makes hasNext false at once; e.g. a count of 2 over five
        // elements yields two elements.
        this.left = takeSequence.count;
    }

    @Override
    public final boolean hasNext() {
        return left > 0 && iterator.hasNext();
    }

    @Override
    public final Object next() {
        if (left <= 0) {
            throw new NoSuchElementException();
        }
        // left is decremented before the inner next(), so it counts the call even if that call
        // throws.
        left--;
        return iterator.next();
    }
}
