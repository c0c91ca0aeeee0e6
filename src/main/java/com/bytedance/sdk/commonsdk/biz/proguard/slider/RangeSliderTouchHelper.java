package com.bytedance.sdk.commonsdk.biz.proguard.slider;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

/**
 * RangeSliderTouchHelper
 * RangeSlider 滑动开始、结束回调辅助类
 */
public final class RangeSliderTouchHelper {
    // Dispatch RangeSlider onStartTrackingTouch callback.
    // 分发 RangeSlider 滑动开始回调
    public static void dispatchStartTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        // The slider must be a RangeSlider or the cast throws ClassCastException, and the listener
        // must be non-null.
        listener.onStartTrackingTouch((RangeSlider) slider);
    }

    // Dispatch RangeSlider onStopTrackingTouch callback.
    // 分发 RangeSlider 滑动结束回调
    public static void dispatchStopTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        // Same cast and non-null listener rule as dispatchStartTouch.
        listener.onStopTrackingTouch((RangeSlider) slider);
    }
}
