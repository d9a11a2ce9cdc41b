/*
 * Process-wide tables mapping a primitive class to its wrapper and a key class to its key manager.
 * Both register methods are synchronized and use putIfAbsent, so the first registration for a
 * class stays in the table.
 */
package crypto.aead;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry: wrappers by the primitive class they give, key managers by their key class.
 */
public abstract class Registry {
    public static final ConcurrentHashMap<Class, PrimitiveWrapper> wrappers = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class, KeyTypeManager> keyManagers = new ConcurrentHashMap<>();

    /** Registering the same wrapper again is allowed; another one for the class is not. */
    public static synchronized void registerPrimitiveWrapper(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        // putIfAbsent keeps the first wrapper. Registering a second instance of the same wrapper
        // class is ignored and does not replace the first, while a wrapper of another class
        // throws.
        PrimitiveWrapper existing = wrappers.putIfAbsent(wrapper.getPrimitiveClass(), wrapper);
        if (existing != null && existing.getClass() != wrapper.getClass()) {
            throw new GeneralSecurityException("a different wrapper is registered for " + wrapper.getPrimitiveClass().getName());
        }
    }

    public static synchronized void registerKeyManager(KeyTypeManager keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        // Same rule as for wrappers, comparing the managers' runtime classes; the first manager
        // registered for a key class stays.
        KeyTypeManager existing = keyManagers.putIfAbsent(keyManager.keyClass, keyManager);
        if (existing != null && existing.getClass() != keyManager.getClass()) {
            throw new GeneralSecurityException("a different key manager is registered for " + keyManager.keyClass.getName());
        }
    }
}
