/*
 * Provides one shared options instance whose equality and hash code read no instance state, so any
 * two DefaultOptions objects compare and hash alike.
 */
package app.client;

import common.Checks;

import java.util.Arrays;

public final class DefaultOptions{

    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public boolean equals(final Object obj) {
        // Identity or type decides the result first; the following five Checks.areEqual calls
        // compare nothing but null with null.
        return obj == this ? true : (!(obj instanceof DefaultOptions) ? false : (!Checks.areEqual(null, null) ? false : (!Checks.areEqual(null, null) ? false : (!Checks.areEqual(null, null) ? false : (!Checks.areEqual(null, null) ? false : (!Checks.areEqual(null, null) ? false : true))))));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over a fixed nine-element array gives every instance the same hash.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
