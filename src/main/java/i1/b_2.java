package i1;

public abstract class b_2 {
    /** The prefix of raw entries, whose ciphertexts carry none. */
    public static final byte[] a = new byte[0];
}
