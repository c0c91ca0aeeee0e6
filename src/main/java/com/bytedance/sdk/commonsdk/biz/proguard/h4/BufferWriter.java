/*
 * Collects bytes in a heap ByteBuffer set to little-endian order, starting at 10 KB. It exposes
 * the backing array and the write position, so the first position() bytes of array() are the
 * output.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferWriter implements Writable {

    public ByteBuffer buffer;

    public BufferWriter() {
        reserve(10 * 1024);
    }

    public byte[] array() {
        return buffer.array();
    }

    public int position() {
        return buffer.position();
    }

    /**
     * put throws BufferOverflowException once capacity runs out, because nothing here grows the
     * buffer.
     */
    public void writeByte(byte c) {
        buffer.put(c);
    }

    public void writeBytes(byte[] bytes) {
        buffer.put(bytes);
    }

    /**
     * Allocates a new buffer only when there is none or it is too small. clear() then rewinds to
     * position 0, so later writes overwrite old content. Reserving 100 on a 10240-byte buffer
     * keeps that buffer.
     */
    public void reserve(int count) {
        if (buffer == null || count > buffer.capacity()) {
            buffer = ByteBuffer.allocate(count);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        ((Buffer) buffer).clear();
    }

    /**
     * Advances the position without writing, leaving whatever bytes the array already holds in the
     * gap.
     */
    public void skip(int length) {
        ((Buffer) buffer).position(position() + length);
    }

}
