package i1;

import C1.e_2;

/**
 * Wraps a primitive set into one primitive. a() is the wrapped type, c() the type of the set's
 * primitives.
 */
public interface m_2 {
    Object b(e_2 primitives);

    Class a();

    Class c();
}
