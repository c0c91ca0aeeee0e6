/*
 * Stand-in for the TopOn (AnyThink) ad SDK (com.anythink, closed, cannot be had here): types that
 * the vendor fragment src/main/java/com/anythink/basead/image/ImageCacheLoader.java (reached by
 * no job of the app) references; joins the parts of a key.
 */
package com.anythink.basead.util;

public final class CacheKeyBuilder {
    private CacheKeyBuilder() {
    }

    public static String build(String first, String second) {
        return first + "_" + second;
    }
}
