/*
 * Stand-in for the CSJ/GroMore ad SDK's bridge layer (com.bykv.vk.openvk.api.proto,
 * com.bytedance.sdk.openadsdk; closed, cannot be had here): types the vendor fragments under
 * src/main/java/com/bytedance/sdk/openadsdk/wp (reached by no job of the app) reference; the
 * numbered values of a call, and the empty set of them.
 */
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    ValueSet EMPTY = new ValueSet() {
        @Override
        public <T> T objectValue(int key, Class<T> type) {
            return null;
        }

        @Override
        public float floatValue(int key) {
            return 0f;
        }

        @Override
        public boolean booleanValue(int key) {
            return false;
        }
    };

    <T> T objectValue(int key, Class<T> type);

    float floatValue(int key);

    boolean booleanValue(int key);
}
