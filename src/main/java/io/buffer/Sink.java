package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

import io.buffer.G_2;
import io.buffer.j_2;

/**
 * Push side of the byte stream; close and flush declare no checked exceptions.
 */
public interface Sink extends Closeable, Flushable, AutoCloseable {
    @Override
    void close();

    @Override
    void flush();

    public G_2 timeout();
    public void write(j_2 source, long byteCount);
}
