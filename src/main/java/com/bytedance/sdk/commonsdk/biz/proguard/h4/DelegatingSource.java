/*
 * Forwards every ByteSource call to a wrapped source, giving subclasses such as BinaryReader a
 * base for added decoding. Reads and skips move the wrapped source's position.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

import java.io.IOException;
import java.io.InputStream;

public class DelegatingSource implements ByteSource {

    /**
     * The field is public and reassignable, so replacing it redirects all later calls.
     */
    public ByteSource source;

    public DelegatingSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public void reset() throws IOException {
        source.reset();
    }

    @Override
    public byte readByte() throws IOException {
        return source.readByte();
    }

    @Override
    public long skip(long count) throws IOException {
        return source.skip(count);
    }

    @Override
    public int position() {
        return source.position();
    }

    @Override
    public int remaining() throws IOException {
        return source.remaining();
    }

    @Override
    public InputStream asStream() throws IOException {
        // The source is rewound first, so after this call its position is back at the start
        // whatever was read before.
        reset();
        return source.asStream();
    }

    @Override
    public int read(byte[] dst, int off, int length) throws IOException {
        return source.read(dst, off, length);
    }

}
