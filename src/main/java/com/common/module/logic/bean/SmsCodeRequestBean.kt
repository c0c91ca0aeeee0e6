package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class SmsCodeRequestBean(
    /**
     * 手机号
     */
    val phone: String,
    /**
     * 图形验证码秘钥
     */
    @c_2("capt_key") val captKey: String,
    /**
     * 图形验证码字符串
     */
    @c_2("capt_code") val captCode: String
)
