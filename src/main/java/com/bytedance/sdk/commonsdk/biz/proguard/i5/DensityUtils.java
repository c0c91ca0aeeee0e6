package com.bytedance.sdk.commonsdk.biz.proguard.i5;

import android.content.Context;

public final class DensityUtils {

    // rounded to the nearest dp; a negative distance stays negative
    public static int pxToDp(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
