/*
 * Stand-in for the CSJ/GroMore ad SDK's bridge layer (com.bykv.vk.openvk.api.proto,
 * com.bytedance.sdk.openadsdk; closed, cannot be had here): types the vendor fragments under
 * src/main/java/com/bytedance/sdk/openadsdk/wp (reached by no job of the app) reference; a native
 * ad that is a bridge seen from the app's side.
 */
package com.bytedance.sdk.openadsdk.f.dq.dq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class q implements TTNativeAd {
    private final Bridge bridge;

    public q(Bridge bridge) {
        this.bridge = bridge;
    }
}
