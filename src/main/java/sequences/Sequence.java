/*
 * A single-method interface; each implementation returns an iterator over its elements.
 */
package sequences;

import java.util.Iterator;

/**
 * A lazily iterated series of elements.
 */
public interface Sequence {
    Iterator iterator();
}
