/*
 * Converts dp to pixels by multiplying by the display density, without rounding; 10 dp at density
 * 2.75 is 27.5.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util;

import android.content.Context;

public final class DensityUtils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
