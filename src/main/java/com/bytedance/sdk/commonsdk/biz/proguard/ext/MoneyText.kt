/*
 * Shows number, and when both strings parse and the unit is above zero, adds ≈ its yuan value,
 * truncated to two places. For example, 999 at 1000 per yuan shows 0.99.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ext

import android.widget.TextView
import java.math.RoundingMode

/**
 * 显示可提现余额及其折合金额，cnyUnitAmount 为每元对应的数量
 */
fun showMoney(view: TextView, number: String, cnyUnitAmount: String) {
    val unit = cnyUnitAmount.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
    val cny = number.toBigDecimalOrNull()?.let { n -> unit?.let { n.divide(it, 2, RoundingMode.DOWN) } }
    view.text = if (cny == null) number else "$number ≈ ${cny.toPlainString()}元"
}
