package api;

/**
 * Receives a client's connection events.
 */
public interface ClientCallbacksHolder {
}
