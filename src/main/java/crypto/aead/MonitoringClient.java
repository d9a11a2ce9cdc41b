package crypto.aead;

/**
 * A monitoring client.
 */
public class MonitoringClient {
}
