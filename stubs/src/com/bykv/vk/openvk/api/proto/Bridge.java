/*
 * Stand-in for the CSJ/GroMore ad SDK's bridge layer (com.bykv.vk.openvk.api.proto,
 * com.bytedance.sdk.openadsdk; closed, cannot be had here): types the vendor fragments under
 * src/main/java/com/bytedance/sdk/openadsdk/wp (reached by no job of the app) reference; an object
 * that answers calls by number.
 */
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet values, Class<T> type);

    ValueSet values();
}
