package crypto.aead;

/**
 * A monitor for keyset operations. This one records nothing.
 */
public final class MonitoringLogger {
}
