package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

public abstract class C1_2 {
    /** A read-only list of the one element. */
    public static List o(Object element) {
        return Collections.singletonList(element);
    }
}
