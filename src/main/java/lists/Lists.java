/*
 * Static list helpers; listOf returns a fixed one-element list that also accepts null.
 */
package lists;

import java.util.Collections;
import java.util.List;

public abstract class Lists {
    /** A read-only list of the one element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}
