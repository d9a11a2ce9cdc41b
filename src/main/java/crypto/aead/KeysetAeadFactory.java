package crypto.aead;

import C1.e_2;

import i1.c_2;
import i1.m_2;

import java.util.logging.Logger;

/**
 * Builds KeysetAead over a primitive set. Both a() and c() report c_2, so input and output
 * primitive types are the same.
 */
public final class KeysetAeadFactory implements m_2 {
    public static final KeysetAeadFactory INSTANCE = new KeysetAeadFactory();
    public static final Logger LOGGER = Logger.getLogger(KeysetAeadFactory.class.getName());

    @Override
    public final Object b(e_2 primitives) {
        return new KeysetAead(primitives);
    }

    @Override
    public final Class a() {
        return c_2.class;
    }

    @Override
    public final Class c() {
        return c_2.class;
    }
}
