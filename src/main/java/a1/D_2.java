package a1;

/**
 * A monitor for keyset operations. This one records nothing.
 */
public final class D_2 {
}
