/*
 * Declares a closeable byte source that reads into a Buffer and has its own Timeout.
 */
package io.buffer;

import java.io.Closeable;

public interface Source extends Closeable, AutoCloseable {
    long read(Buffer sink, long byteCount);

    public Timeout timeout();
}
