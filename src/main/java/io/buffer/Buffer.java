package io.buffer;

/**
 * A buffer of bytes.
 */
public class Buffer {
}
