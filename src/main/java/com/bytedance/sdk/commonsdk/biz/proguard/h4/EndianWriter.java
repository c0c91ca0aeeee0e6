/*
 * Adds explicit big- and little-endian int writes, one byte at a time, to the buffer writer. It
 * also sets the buffer's own order to big-endian whenever space is reserved.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

import java.nio.ByteOrder;

public class EndianWriter extends BufferWriter {

    @Override
    public void reserve(int count) {
        // The base constructor calls this override, so the buffer is big-endian from construction.
        super.reserve(count);
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public void writeIntBigEndian(int value) {
        // Writes the most significant byte first: 0x01020304 becomes 01 02 03 04, whatever the
        // buffer's order.
        writeByte((byte) ((value >> 24) & 0xff));
        writeByte((byte) ((value >> 16) & 0xff));
        writeByte((byte) ((value >> 8) & 0xff));
        writeByte((byte) (value & 0xff));
    }

    public void writeIntLittleEndian(int value) {
        writeByte((byte) (value & 0xff));
        writeByte((byte) ((value >> 8) & 0xff));
        writeByte((byte) ((value >> 16) & 0xff));
        writeByte((byte) ((value >> 24) & 0xff));
    }

}
