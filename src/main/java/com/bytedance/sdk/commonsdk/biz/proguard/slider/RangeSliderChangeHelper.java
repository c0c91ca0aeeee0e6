package com.bytedance.sdk.commonsdk.biz.proguard.slider;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

/**
 * RangeSliderChangeHelper
 * RangeSlider 值改变回调辅助类
 */
public final class RangeSliderChangeHelper {
    // Dispatch RangeSlider onValueChange callback.
    // 分发 RangeSlider 值改变回调
    public static void dispatchValueChange(RangeSlider.OnChangeListener listener, @NonNull Object slider, float value, boolean fromUser) {
        // The slider must be a RangeSlider or the cast throws ClassCastException, and the listener
        // must be non-null.
        listener.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
