/*
 * Marks the inset types in the mask as visible or hidden on a WindowInsets builder, and returns
 * the builder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

import android.view.WindowInsets;

public final class WindowVisibilityCompat {
    public static WindowInsets.Builder setVisibleCompat(WindowInsets.Builder builder, int typeMask, boolean visible) {
        return builder.setVisible(typeMask, visible);
    }
}
