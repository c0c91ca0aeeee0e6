/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink, closed, cannot be had here): types that
 * the vendor fragment src/main/java/com/anythink/basead/image/ImageCacheLoader.java (reached by
 * no job of the app) references; the base of an image loader for one url, with the steps a loader
 * fills in.
 */
package com.anythink.core.common.res.image;

import com.anythink.core.common.threads.pool.PoolTask;

import java.io.InputStream;
import java.util.Map;

public abstract class BaseImageLoader {
    protected final String url;

    public BaseImageLoader(String url) {
        this.url = url;
    }

    public abstract boolean saveStream(InputStream in);

    public abstract void executeTask(PoolTask task);

    public abstract void onLoadFailed(String tag, String errorMsg);

    public abstract Map<String, String> getRequestHeaders();

    public abstract void onLoadStart();

    public abstract void onLoadFinish();
}
