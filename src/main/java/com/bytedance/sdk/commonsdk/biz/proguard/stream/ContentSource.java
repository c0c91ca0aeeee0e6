/*
 * Declares one open method that returns an h4 ByteSource and may throw IOException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.stream;

import java.io.IOException;

/**
 * 内容请求数据源
 */
public interface ContentSource {
    com.bytedance.sdk.commonsdk.biz.proguard.h4.ByteSource open() throws IOException;
}
