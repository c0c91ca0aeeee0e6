/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink, closed, cannot be had here): types that
 * the vendor fragment src/main/java/com/anythink/basead/image/ImageCacheLoader.java (reached by
 * no job of the app) references; the image cache's manager, told of failed loads. No one can listen
 * for them here, so it logs them.
 */
package com.anythink.basead.image;

import android.util.Log;

public final class ImageCacheManager {
    private static final ImageCacheManager INSTANCE = new ImageCacheManager();

    private ImageCacheManager() {
    }

    public static ImageCacheManager getInstance() {
        return INSTANCE;
    }

    public void notifyLoadFailed(String url, String reason) {
        Log.w("ImageCacheManager", "load failed: " + url + " " + reason);
    }
}
