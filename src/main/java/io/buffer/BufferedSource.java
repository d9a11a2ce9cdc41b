package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import io.buffer.j_2;
import io.buffer.m_2;
import io.buffer.x_2;

/**
 * Also a ReadableByteChannel for NIO callers.
 */
public interface BufferedSource extends Source, ReadableByteChannel {
    j_2 buffer();

    void skip(long byteCount);

    boolean rangeEquals(long offset, m_2 bytes);

    /**
     * require returns nothing, while request reports the same condition as a boolean.
     */
    void require(long byteCount);

    boolean request(long byteCount);

    InputStream inputStream();

    boolean exhausted();

    byte readByte();

    byte[] readByteArray();

    m_2 readByteString();

    long readDecimalLong() throws EOFException;

    /**
     * Partial reads are signalled by EOFException, not by a short count.
     */
    void readFully(byte[] sink) throws EOFException;

    void readFully(j_2 sink, long byteCount) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    /**
     * readLongLe is the byte-swapped counterpart of readLong.
     */
    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    m_2 peek(long byteCount);

    x_2 peek();

    int select(SegmentedByteString byteStrings);

    long readAll(j_2 sink);
}
