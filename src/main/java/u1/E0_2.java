package u1;

public final class E0_2 {
    public static final int CONFIG_NAME_FIELD_NUMBER = 1;
}
