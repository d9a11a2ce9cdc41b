/*
 * Registry keys its wrappers by the class that getPrimitiveClass() returns.
 */
package crypto.aead;

/**
 * Wraps a primitive set into one primitive of the class getPrimitiveClass() gives;
 * getInputPrimitiveClass() is the class of the set's primitives.
 */
public interface PrimitiveWrapper {
    Object wrap(PrimitiveSet primitives);

    Class getPrimitiveClass();

    Class getInputPrimitiveClass();
}
