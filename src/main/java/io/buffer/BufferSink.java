/*
 * Declares a buffered output that is both an okio Sink and an NIO WritableByteChannel, so one
 * object serves both APIs. Each write method returns the sink, so calls can be chained.
 */
package io.buffer;

import java.io.IOException;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import java.nio.channels.WritableByteChannel;

public interface BufferSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferSink write(byte[] source) throws IOException;

    BufferSink write(byte[] source, int offset, int byteCount) throws IOException;

    BufferSink writeString(String string) throws IOException;

    /**
     * Redeclared from Sink with no return value, so it cannot be chained like the writes.
     */
    @Override
    void flush() throws IOException;

    BufferSink writeByte(int b) throws IOException;

    BufferSink writeShort(int s) throws IOException;

    BufferSink writeInt(int i) throws IOException;

    BufferSink writeLong(long v) throws IOException;

    BufferSink writeDecimalLong(long v) throws IOException;

    BufferSink writeByteString(ByteString byteString) throws IOException;

    BufferSink emitCompleteSegments() throws IOException;
}
