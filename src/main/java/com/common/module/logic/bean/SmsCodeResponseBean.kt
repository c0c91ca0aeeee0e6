/*
 * Wraps the single sms_key field returned for an SMS code.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class SmsCodeResponseBean(
    /**
     * 短信验证码秘钥
     */
    @SerializedName("sms_key") val smsKey: String
)
