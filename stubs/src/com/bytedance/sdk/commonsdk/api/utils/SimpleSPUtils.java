/*
 * Stand-in for the ByteDance common SDK (com.bytedance.sdk.commonsdk.api, closed, cannot be had
 * here): types that the token and AppLog helpers under
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; named key-value stores, kept in memory.
 */
package com.bytedance.sdk.commonsdk.api.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimpleSPUtils {
    private static final Map<String, SimpleSPUtils> INSTANCES = new ConcurrentHashMap<>();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    private SimpleSPUtils() {
    }

    public static SimpleSPUtils getInstance(String name) {
        return INSTANCES.computeIfAbsent(name, n -> new SimpleSPUtils());
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    // a null value removes the key
    public void put(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void put(String key, long value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, boolean value) {
        values.put(key, value);
    }
}
