package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class BindWechatRequest(
    @c_2("auth_code")
    val authCode: String
)
