package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

/**
 * 微信登录请求
 */
data class WechatLoginRequest(
    @c_2("auth_code") val authCode: String,
    @c_2("invite_code") val inviteCode: String = ""
)
