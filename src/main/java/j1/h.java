package j1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages keys of keyClass, with one factory per primitive type.
 */
public final class h {
    public final Class keyClass;
    public final Map<Class, f_2> factories;
    public final int fipsStatus;

    public h(Class keyClass, f_2[] factories, int fipsStatus) {
        this.keyClass = keyClass;
        Map<Class, f_2> byPrimitive = new HashMap<>();
        for (f_2 factory : factories) {
            if (byPrimitive.containsKey(factory.a)) {
                throw new IllegalArgumentException(I1.b_2.k(factory.a, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            byPrimitive.put(factory.a, factory);
        }
        this.factories = Collections.unmodifiableMap(byPrimitive);
        this.fipsStatus = fipsStatus;
    }
}
