package crypto.aead;

import java.util.logging.Logger;

/**
 * Builds KeysetAead over a primitive set. Both getPrimitiveClass() and getInputPrimitiveClass()
 * report Aead, so input and output primitive types are the same.
 */
public final class KeysetAeadFactory implements PrimitiveWrapper {
    public static final KeysetAeadFactory INSTANCE = new KeysetAeadFactory();
    public static final Logger LOGGER = Logger.getLogger(KeysetAeadFactory.class.getName());

    @Override
    public final Object wrap(PrimitiveSet primitives) {
        return new KeysetAead(primitives);
    }

    @Override
    public final Class getPrimitiveClass() {
        return Aead.class;
    }

    @Override
    public final Class getInputPrimitiveClass() {
        return Aead.class;
    }
}
