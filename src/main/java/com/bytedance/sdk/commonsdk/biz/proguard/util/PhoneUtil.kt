/*
 * Accepts only eleven-digit strings starting with 1, then a digit 3 to 9.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import java.util.regex.Pattern

object PhoneUtil {
    @JvmStatic
    fun isMobileNumber(phoneNum: String): Boolean {
        return Pattern.compile("^1[3-9][0-9]{9}\$").matcher(phoneNum).matches()
    }
}
