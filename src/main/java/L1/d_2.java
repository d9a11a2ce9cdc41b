package L1;

import java.util.AbstractList;

/**
 * A read-only list whose size is a().
 */
public abstract class d_2 extends AbstractList {
    public abstract int a();

    @Override
    public final int size() {
        return a();
    }
}
