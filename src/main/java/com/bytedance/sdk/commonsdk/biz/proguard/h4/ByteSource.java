/*
 * Defines a positioned, resettable byte source with byte and bulk reads, skipping, position and
 * remaining queries, and a stream view.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.h4;

import java.io.IOException;
import java.io.InputStream;

public interface ByteSource {

    void reset() throws IOException;

    byte readByte() throws IOException;

    int read(byte[] dst, int off, int length) throws IOException;

    long skip(long count) throws IOException;

    int position();

    int remaining() throws IOException;

    InputStream asStream() throws IOException;

}
