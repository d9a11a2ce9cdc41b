package io.buffer;

/**
 * The time a stream operation may take.
 */
public class Timeout {
}
