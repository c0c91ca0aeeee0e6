package com.bytedance.sdk.commonsdk.biz.proguard.display;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

public final class DensityUtils {

    /**
     * A template dimension in pixels: a number with "px", "dp" or "sp" after it, dp when it has
     * none; 0 for empty or unreadable text.
     */
    public static float parseDimension(Context context, String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String number = value.trim();
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        if (number.endsWith("px")) {
            unit = TypedValue.COMPLEX_UNIT_PX;
        } else if (number.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        }
        if (number.endsWith("px") || number.endsWith("dp") || number.endsWith("sp")) {
            number = number.substring(0, number.length() - 2).trim();
        }
        try {
            return TypedValue.applyDimension(unit, Float.parseFloat(number), context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
