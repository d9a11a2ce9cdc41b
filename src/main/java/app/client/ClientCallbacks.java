/*
 * Extends ClientInterface with a start method that implementers must supply.
 */
package app.client;

import api.ClientInterface;

public interface ClientCallbacks extends ClientInterface {
    void start();
}
