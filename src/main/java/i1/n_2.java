package i1;

import j1.h;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry: wrappers by the primitive class they give, key managers by their key class.
 */
public abstract class n_2 {
    public static final ConcurrentHashMap<Class, m_2> wrappers = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Class, h> keyManagers = new ConcurrentHashMap<>();

    /** Registering the same wrapper again is allowed; another one for the class is not. */
    public static synchronized void g(m_2 wrapper) throws GeneralSecurityException {
        m_2 existing = wrappers.putIfAbsent(wrapper.a(), wrapper);
        if (existing != null && existing.getClass() != wrapper.getClass()) {
            throw new GeneralSecurityException("a different wrapper is registered for " + wrapper.a().getName());
        }
    }

    public static synchronized void e(h keyManager, boolean newKeyAllowed) throws GeneralSecurityException {
        h existing = keyManagers.putIfAbsent(keyManager.keyClass, keyManager);
        if (existing != null && existing.getClass() != keyManager.getClass()) {
            throw new GeneralSecurityException("a different key manager is registered for " + keyManager.keyClass.getName());
        }
    }
}
