/*
 * Adapts a java.util.function.Predicate to an invoke method that takes any element and returns a
 * boxed Boolean, the form SequenceIterator casts to.
 */
package sequences;

import java.util.function.Predicate;

/**
 * A predicate as the sequences call it: invoke gives a Boolean.
 */
public final class ElementPredicate {
    public final Predicate predicate;

    public ElementPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    public final Object invoke(Object element) {
        return Boolean.valueOf(predicate.test(element));
    }
}
