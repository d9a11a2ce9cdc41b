package j1;

/**
 * Makes one primitive type (a) from a key.
 */
public final class f_2 {
    public final int type;
    public final Class a;

    public f_2(int type, Class a) {
        this.type = type;
        this.a = a;
    }
}
