package support;

/**
 * The settings a client is built with.
 */
public class ClientSettings {
}
