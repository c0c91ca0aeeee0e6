/*
 * Extends Future with a way to register a Runnable together with the Executor that runs it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
