/*
 * Declares a closeable, flushable byte destination that is written from a Buffer and has its own
 * Timeout.
 */
package io.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable, AutoCloseable {
    @Override
    void close();

    @Override
    void flush();

    public Timeout timeout();
    public void write(Buffer source, long byteCount);
}
