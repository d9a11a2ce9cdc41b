package io.buffer;

/**
 * The time a stream operation may take.
 */
public class G_2 {
}
