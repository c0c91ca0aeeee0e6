package com.bytedance.sdk.commonsdk.biz.proguard.listener;

/**
 * Told of a layout's attach, detach, measure, layout, size and focus changes.
 */
public interface LayoutCallback {
    void onAttached();

    void onDetached();

    void beforeLayout();

    void onLayout(int left, int top, int right, int bottom);

    // returns the width and height measure specs to measure with, in that order
    int[] measure(int widthMeasureSpec, int heightMeasureSpec);

    void afterMeasure();

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onWindowFocusChanged(boolean hasFocus);
}
