package crypto.aead;

/**
 * The key class whose manager AeadRegistry registers.
 */
public final class AeadKey {
}
