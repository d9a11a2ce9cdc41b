package u1;

/**
 * The key class whose manager AeadRegistry registers.
 */
public final class S {
}
