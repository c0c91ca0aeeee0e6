/*
 * Integer-pixel and screen-size helpers that delegate to DensityUtils and ScreenUtil.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Context
import kotlin.math.roundToInt

object DensityUtil {
    /**
     * Rounds to the nearest pixel: 3.3 dp at density 1.5 is 4.95, which gives 5.
     */
    fun dpToPx(context: Context, dp: Float): Int = DensityUtils.dp2px(context, dp).roundToInt()

    fun getScreenWidth(context: Context): Int = ScreenUtil.getScreenWidth(context)

    fun getScreenHeight(context: Context): Int = ScreenUtil.getScreenHeight(context)
}
