package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class SmsCodeResponseBean(
    /**
     * 短信验证码秘钥
     */
    @c_2("sms_key") val smsKey: String
)
