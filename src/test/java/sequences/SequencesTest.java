/*
 * Tests the lazy sequence helpers: which list toList returns, TakeSequence's limit,
 * FilteringSequence's iterator, and SequenceIterable. of() builds a sequence over fixed items, and
 * every iterator() call starts a new pass over them.
 */
package sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import lists.EmptyList;

import org.junit.Test;

public class SequencesTest {
    private static Sequence of(Object... items) {
        return () -> Arrays.asList(items).iterator();
    }

    /** 1..8, the even ones, less those over 4. */
    private static FilteringSequence evensUpTo4() {
        FilteringSequence evens = new FilteringSequence(of(1, 2, 3, 4, 5, 6, 7, 8), new ElementPredicate(n -> (Integer) n % 2 == 0));
        return new FilteringSequence(evens, new ElementPredicate(n -> (Integer) n > 4));
    }

    @Test
    public void toListKeepsOrderWithSharedEmptyAndSingleLists() {
        // No elements give the shared EmptyList instance rather than a new list.
        assertSame(EmptyList.INSTANCE, SequencesKt.toList(of()));
        // A one-element result is immutable, so add throws.
        assertThrows(UnsupportedOperationException.class, () -> SequencesKt.toList(of(1)).add(2));
        // A result with several elements is a plain ArrayList.
        assertEquals(ArrayList.class, SequencesKt.toList(of(1, 2, 3)).getClass());
        assertEquals(Arrays.asList(3, 1, 2), SequencesKt.toList(of(3, 1, 2)));
    }

    @Test
    public void takeLimitsToItsCount() {
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(new TakeSequence(of(1, 2, 3), 2)));
        // A count larger than the sequence simply stops at its end.
        assertEquals(Arrays.asList(1), SequencesKt.toList(new TakeSequence(of(1), 5)));
        assertTrue(SequencesKt.toList(new TakeSequence(of(1), 0)).isEmpty());
        // A negative count is refused at construction; zero is allowed and yields nothing.
        assertThrows(IllegalArgumentException.class, () -> new TakeSequence(of(1), -1));
    }

    @Test
    public void filteringIteratorYieldsWhatItsPredicateRejects() {
        Iterator it = evensUpTo4().iterator();
        assertTrue(it.hasNext());
        // A repeated hasNext must not consume an element, so the first next still returns 2.
        assertTrue(it.hasNext());
        assertEquals(2, it.next());
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals(4, it.next());
        assertFalse(it.hasNext());
        // Once the iterator is exhausted, next throws rather than returning null.
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void sequenceIterableStartsAfreshOnEachCall() {
        SequenceIterable iterable = new SequenceIterable(evensUpTo4());
        List<Object> seen = new ArrayList<>();
        // Both forEach passes see the full 2, 4, so each pass must get a fresh iterator from the
        // sequence.
        iterable.forEach(seen::add);
        iterable.forEach(seen::add);
        assertEquals(Arrays.asList(2, 4, 2, 4), seen);
        assertNotSame(iterable.iterator(), iterable.iterator());
    }
}
