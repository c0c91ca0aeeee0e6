/*
 * Connects a generic image loader to this module's cache and thread pool. Downloaded bytes for the
 * loader's url go to ImageStreamWriter. Load tasks run on the shared TaskExecutor. Failures are
 * reported to ImageCacheManager for the same url.
 */
package com.anythink.basead.image;

import com.anythink.basead.cache.ImageStreamWriter;
import com.anythink.basead.util.CacheKeyBuilder;

import java.io.InputStream;
import java.util.Map;

public final class ImageCacheLoader extends com.anythink.core.common.res.image.BaseImageLoader {

    private final String tag = ImageCacheLoader.class.getSimpleName();

    public ImageCacheLoader(String url) {
        super(url);
    }

    // Writes the downloaded image stream into the cache for this url.
    @Override
    public final boolean saveStream(InputStream in) {
        ImageStreamWriter.getInstance();
        return ImageStreamWriter.writeToCache(url, in, 3);
    }

    // Runs the load task on the shared executor.
    @Override
    public final void executeTask(com.anythink.core.common.threads.pool.PoolTask task) {
        com.anythink.core.common.threads.pool.TaskExecutor.getInstance().execute(task, 5);
    }

    @Override
    public final void onLoadFailed(String tag, String errorMsg) {
        // The tag here is the method parameter, which hides the field of the same name; the
        // field's value is not used.
        ImageCacheManager.getInstance().notifyLoadFailed(url, CacheKeyBuilder.build(tag, errorMsg));
    }

    @Override
    public final Map<String, String> getRequestHeaders() {
        // Returns null instead of a header map.
        return null;
    }

    /**
     * The start and finish hooks do nothing in this loader.
     */
    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadFinish() {
    }

}
