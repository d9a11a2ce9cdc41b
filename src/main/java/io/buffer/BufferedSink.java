/*
 * Declares a sink interface that is also an NIO WritableByteChannel and exposes its Buffer through
 * buffer(). Each write method returns BufferedSink, so calls can be chained.
 */
package io.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    Buffer buffer();

    @Override
    void flush();

    long writeAll(Source source);

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeInt(int i);

    BufferedSink writeLong(long v);

    BufferedSink writeShort(int s);

    BufferedSink writeUtf8(String string);
}
