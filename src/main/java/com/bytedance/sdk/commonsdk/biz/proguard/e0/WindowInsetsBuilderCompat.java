/*
 * Sets insets for the given type mask on a WindowInsets builder and returns whatever builder the
 * platform call returns, so calls can be chained.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderCompat {
    public static WindowInsets.Builder setInsetsCompat(WindowInsets.Builder builder, int typeMask, Insets insets) {
        return builder.setInsets(typeMask, insets);
    }
}
