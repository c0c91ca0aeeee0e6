/*
 * Sets insets for the given type mask on a WindowInsets builder that apply whether or not those
 * insets are visible. It returns the builder from the platform call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsIgnoringVisibilityCompat {
    public static WindowInsets.Builder setInsetsIgnoringVisibility(WindowInsets.Builder builder, int typeMask, Insets insets) {
        return builder.setInsetsIgnoringVisibility(typeMask, insets);
    }
}
