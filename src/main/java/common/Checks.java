/*
 * Static helper for comparing possibly-null objects without a NullPointerException.
 */
package common;

public abstract class Checks {
    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
