/*
 * Opens content by asking the subclass for a ByteBuffer on each open call and wrapping it in the
 * h4 ByteBufferSource.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.stream;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 通过buffer来生成内容请求
 */
public abstract class ByteBufferSource implements ContentSource {
    public abstract ByteBuffer readBuffer();

    @Override
    public com.bytedance.sdk.commonsdk.biz.proguard.h4.ByteSource open() throws IOException {
        return new com.bytedance.sdk.commonsdk.biz.proguard.h4.ByteBufferSource(readBuffer());
    }
}
