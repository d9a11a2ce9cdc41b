/*
 * An immutable pair of an int type and a primitive class; KeyTypeManager indexes factories by
 * primitiveClass.
 */
package crypto.aead;

/**
 * Makes one primitive type (primitiveClass) from a key.
 */
public final class PrimitiveFactory {
    public final int type;
    public final Class primitiveClass;

    public PrimitiveFactory(int type, Class primitiveClass) {
        this.type = type;
        this.primitiveClass = primitiveClass;
    }
}
