/*
 * Subclasses supply getSize(); size() is final, so it always returns that value.
 */
package lists;

import java.util.AbstractList;

/**
 * A read-only list whose size is getSize().
 */
public abstract class ReadOnlyList extends AbstractList {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
