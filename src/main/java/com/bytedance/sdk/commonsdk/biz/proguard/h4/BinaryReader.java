/*
 * Decodes 16- and 32-bit integers from a wrapped ByteSource and checks a four-character tag
 * against the next four bytes. Each read copies bytes through the inherited read into a per-thread
 * four-byte array, then builds the value with masks and shifts. Every call therefore moves the
 * wrapped source's position forward.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

import android.text.TextUtils;

import java.io.IOException;

public class BinaryReader extends DelegatingSource {

    /**
     * Each thread has one four-byte array that every read method on that thread reuses. A caller
     * must take a decoded value before the next read overwrites the array.
     */
    public static ThreadLocal<byte[]> scratchPool = new ThreadLocal<>();

    public BinaryReader(ByteSource source) {
        super(source);
    }

    /**
     * Creates the array for the thread on first use, so later calls on that thread allocate
     * nothing.
     */
    public static byte[] scratchBytes() {
        byte[] buff = scratchPool.get();
        if (buff == null) {
            buff = new byte[4];
            scratchPool.set(buff);
        }
        return buff;
    }

    public short readShort() throws IOException {
        byte[] buff = scratchBytes();
        read(buff, 0, 2);
        // The & 0xFF stops a negative byte from sign-extending. Bytes 0x12 then 0x34 give 0x1234,
        // so buff[0] is the high byte.
        int i1 = (buff[1] & 0xFF);
        int i2 = (buff[0] & 0xFF) << 8;
        return (short) (i2 | i1);
    }

    public int readIntLittleEndian() throws IOException {
        byte[] buff = scratchBytes();
        read(buff, 0, 4);
        // Byte 0 is the least significant: bytes 01 02 03 04 give 0x04030201.
        int i1 = (buff[0] & 0xFF);
        int i2 = (buff[1] & 0xFF) << 8;
        int i3 = (buff[2] & 0xFF) << 16;
        int i4 = (buff[3] & 0xFF) << 24;
        return i4 | i3 | i2 | i1;
    }

    public int readIntBigEndian() throws IOException {
        byte[] buff = scratchBytes();
        read(buff, 0, 4);
        // Byte 0 is the most significant: bytes 01 02 03 04 give 0x01020304.
        int i1 = (buff[3] & 0xFF);
        int i2 = (buff[2] & 0xFF) << 8;
        int i3 = (buff[1] & 0xFF) << 16;
        int i4 = (buff[0] & 0xFF) << 24;
        return i4 | i3 | i2 | i1;
    }

    /**
     * Returns false without reading for a null, empty or non-four-character tag. Otherwise it
     * consumes four bytes, even when the tag does not match.
     */
    public boolean matchesTag(String tag) throws IOException {
        if (TextUtils.isEmpty(tag) || tag.length() != 4) {
            return false;
        }

        // the tag's characters are compared with the bytes of a little-endian int
        int value = readIntLittleEndian();
        for (int i = 0; i < 4; i++) {
            // Shifting by i*8 takes stream byte i, so bytes 'a','b','c','d' match "abcd".
            char c = (char) ((value >> i * 8) & 0xFF);
            if (c != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

}
