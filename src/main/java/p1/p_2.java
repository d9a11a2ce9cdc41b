package p1;

import C1.e_2;

import a1.D_2;

import java.util.Map;

public abstract class p_2 {
    /** The monitor that records nothing. */
    public static final D_2 a = new D_2();

    /** The monitoring details of a primitive set: its annotations. */
    public static Map a(e_2 primitives) {
        return ((s1.a_2) primitives.r).a;
    }
}
