/*
 * Declares a buffered input that is both an okio Source and an NIO ReadableByteChannel, adding
 * typed reads, searches and bulk copies. Counts and offsets are longs, so they are not limited to
 * int range.
 */
package io.buffer;

import java.io.IOException;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferSource extends Source, ReadableByteChannel {
    Buffer buffer();

    boolean exhausted() throws IOException;

    void require(long byteCount) throws IOException;

    byte readByte() throws IOException;

    /**
     * Little-endian readers exist only for shorts and ints; readLong has no Le counterpart here.
     */
    short readShortLe() throws IOException;

    short readShort() throws IOException;

    int readInt() throws IOException;

    int readIntLe() throws IOException;

    long readLong() throws IOException;

    ByteString readByteString(long byteCount) throws IOException;

    void readFully(byte[] sink) throws IOException;

    byte[] readByteArray(long byteCount) throws IOException;

    String readUtf8(long byteCount) throws IOException;

    String readString(Charset charset) throws IOException;

    String readUtf8Line() throws IOException;

    void skip(long byteCount) throws IOException;

    boolean rangeEquals(long offset, ByteString bytes) throws IOException;

    long indexOf(byte b) throws IOException;

    long readAllTo(Sink sink) throws IOException;
}
