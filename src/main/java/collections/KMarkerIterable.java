package collections;

/**
 * Marks the library's read-only iterables and iterators.
 */
public interface KMarkerIterable {
}
