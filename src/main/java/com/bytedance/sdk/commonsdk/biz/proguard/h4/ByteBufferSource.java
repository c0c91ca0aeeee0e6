/*
 * Presents a ByteBuffer as a ByteSource, mapping each operation directly onto the buffer's
 * position and limit. Construction and reset both rewind to index 0.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferSource implements ByteSource {

    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        // Keeps the caller's buffer and rewinds it, so reads start at index 0 wherever the caller
        // left the position.
        this.buffer = buffer;
        ((Buffer) this.buffer).position(0);
    }

    @Override
    public void reset() throws IOException {
        ((Buffer) buffer).position(0);
    }

    @Override
    public byte readByte() throws IOException {
        return buffer.get();
    }

    @Override
    public long skip(long count) throws IOException {
        ((Buffer) buffer).position((int) (buffer.position() + count));
        // The long is cast to int. Buffer.position throws if the target falls outside 0..limit, so
        // a skip that returns always reports the full count.
        return count;
    }

    @Override
    public int position() {
        return buffer.position();
    }

    @Override
    public int remaining() throws IOException {
        return buffer.limit() - buffer.position();
    }

    @Override
    public InputStream asStream() throws IOException {
        // Streams the whole backing array from index 0, ignoring the current position and limit.
        return new ByteArrayInputStream(buffer.array());
    }

    @Override
    public int read(byte[] dst, int off, int length) throws IOException {
        // get throws BufferUnderflowException when fewer than length bytes remain, so a returned
        // value always equals length.
        buffer.get(dst, off, length);
        return length;
    }

}
