/*
 * Registers AEAD support when the class is initialized. The static block builds a one-entry
 * factory map for Aead and registers KeysetAeadFactory.INSTANCE as the primitive wrapper. It can
 * also register a KeyTypeManager for AeadKey. A GeneralSecurityException from either registration
 * becomes an ExceptionInInitializerError, so any later use of this class fails with
 * NoClassDefFoundError.
 */
package crypto.aead;

import common.Strings;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AeadRegistry {
    public static final int VERSION;

    static {
        VERSION = 0;
        PrimitiveFactory[] entries = new PrimitiveFactory[]{
                new PrimitiveFactory(9, Aead.class)
        };
        HashMap factories = new HashMap();
        PrimitiveFactory entry = entries[0];
        if (factories.containsKey(entry.primitiveClass)) {
            throw new IllegalArgumentException(Strings.appendClassName(entry.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }

        factories.put(entry.primitiveClass, entry);
        Collections.unmodifiableMap(factories);

        try{
            Registry.registerPrimitiveWrapper(KeysetAeadFactory.INSTANCE);
            // The AeadKey manager is registered only when FipsMode.useOnlyFips() is false.
            if (!FipsMode.useOnlyFips()) {
                PrimitiveFactory[] primitiveFactoryEntries = new PrimitiveFactory[]{
                        new PrimitiveFactory(9, Aead.class)
                };
                Registry.registerKeyManager(new KeyTypeManager(AeadKey.class, primitiveFactoryEntries, 8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
