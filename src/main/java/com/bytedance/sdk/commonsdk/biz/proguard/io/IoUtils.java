/*
 * Closes a resource and swallows any Throwable, errors included, so a failed close never reaches
 * the caller.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.io;

import java.io.Closeable;

public class IoUtils {
    /**
     * Closes quietly; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
        }
    }
}
