package androidx.work.impl.utils;

import java.util.function.Predicate;

/**
 * A predicate as the sequences call it: invoke gives a Boolean.
 */
public final class e_2 {
    public final Predicate predicate;

    public e_2(Predicate predicate) {
        this.predicate = predicate;
    }

    public final Object invoke(Object element) {
        return Boolean.valueOf(predicate.test(element));
    }
}
