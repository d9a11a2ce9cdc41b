/*
 * Groups the primitive factories of one key class and indexes them by the primitive class each one
 * makes, so Registry can store the manager under keyClass.
 */
package crypto.aead;

import common.Strings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages keys of keyClass, with one factory per primitive type.
 */
public final class KeyTypeManager {
    public final Class keyClass;
    public final Map<Class, PrimitiveFactory> factories;
    public final int fipsStatus;

    public KeyTypeManager(Class keyClass, PrimitiveFactory[] factories, int fipsStatus) {
        this.keyClass = keyClass;
        Map<Class, PrimitiveFactory> byPrimitive = new HashMap<>();
        for (PrimitiveFactory factory : factories) {
            // A second factory for the same primitive class is rejected, and the message names
            // that class, instead of letting the later factory replace the earlier one.
            if (byPrimitive.containsKey(factory.primitiveClass)) {
                throw new IllegalArgumentException(Strings.appendClassName(factory.primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            byPrimitive.put(factory.primitiveClass, factory);
        }
        // Wrapped read-only, so the index can't change after construction.
        this.factories = Collections.unmodifiableMap(byPrimitive);
        this.fipsStatus = fipsStatus;
    }
}
