package com.bytedance.sdk.commonsdk.biz.proguard.banner2;

/**
 * Receives direction, gravity, aspect-ratio and loop settings together in one call.
 */
public interface LayoutListener {
    void onLayoutChanged(
            boolean isRTL,
            int layoutDirection,
            int verticalGravity,
            boolean enableAspectRatio,
            boolean enableLoop
    );
}
