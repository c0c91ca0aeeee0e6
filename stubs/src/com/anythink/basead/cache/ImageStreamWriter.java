/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink, closed, cannot be had here): types that
 * the vendor fragment src/main/java/com/anythink/basead/image/ImageCacheLoader.java (reached by
 * no job of the app) references; the image cache, kept in memory by url.
 */
package com.anythink.basead.cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageStreamWriter {
    private static final ImageStreamWriter INSTANCE = new ImageStreamWriter();
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    private ImageStreamWriter() {
    }

    public static ImageStreamWriter getInstance() {
        return INSTANCE;
    }

    // reads the stream to its end and keeps the bytes for the url; false when the stream fails
    public static boolean writeToCache(String url, InputStream in, int type) {
        if (url == null || in == null) {
            return false;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            CACHE.put(url, bytes.toByteArray());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
