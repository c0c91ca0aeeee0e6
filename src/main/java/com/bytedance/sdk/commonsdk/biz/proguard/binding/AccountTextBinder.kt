/*
 * Masks a withdrawal account for a TextView.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.binding

import android.widget.TextView

/**
 * 显示脱敏后的提现账号
 */
object AccountTextBinder {
    fun bind(view: TextView, account: String?) {
        val text = account.orEmpty()
        // 13812345678 shows as 138****5678; seven characters or fewer show unmasked.
        view.text = if (text.length > 7) text.replaceRange(3, text.length - 4, "****") else text
    }
}
