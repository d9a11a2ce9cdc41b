package api;

/**
 * A connected client.
 */
public interface ClientInterface {
}
