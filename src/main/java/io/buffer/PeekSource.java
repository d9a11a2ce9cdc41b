package io.buffer;

/**
 * A source that reads ahead of another without using its bytes.
 */
public class PeekSource {
}
