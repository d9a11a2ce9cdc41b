package crypto.aead;

import i1.c_2;
import i1.n_2;

import j1.f_2;
import j1.h;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import u1.E0_2;
import u1.S;

/**
 * Static setup that registers the keyset AEAD factory once, when the class is first loaded.
 */
public abstract class AeadRegistry {
    public static final int VERSION;

    static {
        VERSION = 0;
        f_2[] entries = new f_2[]{
                new f_2(9, c_2.class)
        };
        HashMap factories = new HashMap();
        f_2 entry = entries[0];
        // Fails if the primitive class of this entry is already in the map.
        if (factories.containsKey(entry.a)) {
            throw new IllegalArgumentException(I1.b_2.k(entry.a, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }

        factories.put(entry.a, entry);
        Class primitiveClass = entries[0].a;
        Collections.unmodifiableMap(factories);

        int configNameFieldNumber = E0_2.CONFIG_NAME_FIELD_NUMBER;
        // A registration failure becomes ExceptionInInitializerError, so the class fails to load
        // instead of running half-registered.
        try{
            //--------------------------[ Register ]-------------------------
            n_2.g(KeysetAeadFactory.INSTANCE);
            // The h registration for S runs only when m1.a_2.a() returns false.
            if (!m1.a_2.a()) {
                f_2[] primitiveFactoryEntries = new f_2[]{
                        new f_2(9, c_2.class)
                };
                n_2.e(new h(S.class, primitiveFactoryEntries, 8), true);
            }
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
