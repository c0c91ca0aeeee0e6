package com.bytedance.sdk.commonsdk.biz.proguard.slider;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * SliderChangeHelper
 * Slider 值改变回调辅助类
 */
public final class SliderChangeHelper {
    // Dispatch Slider onValueChange callback.
    // 分发 Slider 值改变回调
    public static void dispatchValueChange(Slider.OnChangeListener listener, @NonNull Object slider, float value, boolean fromUser) {
        // The slider must be a Slider or the cast throws ClassCastException, and the listener must
        // be non-null.
        listener.onValueChange((Slider) slider, value, fromUser);
    }
}
