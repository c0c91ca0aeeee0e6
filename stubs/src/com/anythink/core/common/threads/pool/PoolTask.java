/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink, closed, cannot be had here): types that
 * the vendor fragment src/main/java/com/anythink/basead/image/ImageCacheLoader.java (reached by
 * no job of the app) references; a task for the SDK's thread pools.
 */
package com.anythink.core.common.threads.pool;

public abstract class PoolTask implements Runnable {
}
