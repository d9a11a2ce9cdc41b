package api;

/**
 * Receives a client's connection failures.
 */
public interface ClientListener {
}
