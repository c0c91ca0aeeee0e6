/*
 * Request for an SMS code, sending the phone together with a captcha key and code under the
 * capt_key and capt_code names.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class SmsCodeRequestBean(
    /**
     * 手机号
     */
    val phone: String,
    /**
     * 图形验证码秘钥
     */
    @SerializedName("capt_key") val captKey: String,
    /**
     * 图形验证码字符串
     */
    @SerializedName("capt_code") val captCode: String
)
