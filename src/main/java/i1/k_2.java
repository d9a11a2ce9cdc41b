package i1;

/**
 * One keyset entry: its primitive (b), the output prefix of its ciphertexts (c) and key id (f).
 */
public final class k_2 {
    public final Object b;
    public final byte[] c;
    public final int f;

    public k_2(Object b, byte[] c, int f) {
        this.b = b;
        this.c = c;
        this.f = f;
    }
}
