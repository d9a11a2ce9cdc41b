/*
 * One shared registry instance. client starts as null, and the AtomicReference lets any thread set
 * or read it without locking.
 */
package crypto.aead;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the registered monitoring client (GLOBAL_INSTANCE.client), and the default one used when
 * none is.
 */
public final class MonitoringRegistry {
    public static final MonitoringRegistry GLOBAL_INSTANCE = new MonitoringRegistry();
    public static final MonitoringClient DEFAULT_CLIENT = new MonitoringClient();

    public final AtomicReference<MonitoringClient> client = new AtomicReference<>();
}
