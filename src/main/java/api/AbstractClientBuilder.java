package api;

/**
 * Base of app.client.ClientBuilder.
 */
public abstract class AbstractClientBuilder {
}
