/*
 * Declares a source interface that is also an NIO ReadableByteChannel and exposes its Buffer. It
 * offers typed reads of bytes, integers, decimal longs and strings, and lookahead through peek,
 * require and request.
 */
package io.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    void skip(long byteCount);

    boolean rangeEquals(long offset, ByteString bytes);

    void require(long byteCount);

    boolean request(long byteCount);

    InputStream inputStream();

    boolean exhausted();

    byte readByte();

    byte[] readByteArray();

    ByteString readByteString();

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8LineStrict() throws EOFException;

    ByteString peek(long byteCount);

    PeekSource peek();

    /**
     * The options come as a SegmentedByteString, which acts as a read-only list of ByteString
     * values.
     */
    int select(SegmentedByteString byteStrings);

    long readAll(Buffer sink);
}
