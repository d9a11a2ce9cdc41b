package io.buffer;

import java.io.Closeable;

import io.buffer.G_2;
import io.buffer.j_2;

/**
 * Pull side of the byte stream; read returns a long count.
 */
public interface Source extends Closeable, AutoCloseable {
    long read(j_2 sink, long byteCount);

    public G_2 timeout();
}
