/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): types the vendor fragments under src/main/java/com/bytedance/sdk/djx/proguard (reached
 * by no job of the app) reference; the SDK's key-value stores, kept in memory.
 */
package com.bytedance.sdk.djx.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SP {
    private static final SP TT_PLAYER_GLOBAL_SPEED = new SP();

    private final Map<String, Float> floats = new ConcurrentHashMap<>();

    private SP() {
    }

    public static SP ttPlayerGlobalSpeed() {
        return TT_PLAYER_GLOBAL_SPEED;
    }

    public void put(String key, float value) {
        floats.put(key, value);
    }

    public float getFloat(String key, float defaultValue) {
        Float value = floats.get(key);
        return value != null ? value : defaultValue;
    }
}
