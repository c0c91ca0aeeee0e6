/*
 * Returns a display cutout's waterfall insets by calling the platform method directly; a null
 * cutout throws NullPointerException.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e0;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }
}
