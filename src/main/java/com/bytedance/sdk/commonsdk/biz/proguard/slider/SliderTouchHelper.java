package com.bytedance.sdk.commonsdk.biz.proguard.slider;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * SliderTouchHelper
 * Slider 滑动开始、结束回调辅助类
 */
public final class SliderTouchHelper {
    // Dispatch Slider onStartTrackingTouch callback.
    // 分发 Slider 滑动开始回调
    public static void dispatchStartTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        // The slider must be a Slider or the cast throws ClassCastException, and the listener must
        // be non-null.
        listener.onStartTrackingTouch((Slider) slider);
    }

    // Dispatch Slider onStopTrackingTouch callback.
    // 分发 Slider 滑动结束回调
    public static void dispatchStopTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        // Same cast and non-null listener rule as dispatchStartTouch.
        listener.onStopTrackingTouch((Slider) slider);
    }
}
