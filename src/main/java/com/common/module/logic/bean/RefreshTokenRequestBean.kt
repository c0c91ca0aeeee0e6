package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

/**
 * @par 刷新Token请求数据
 * @param refreshToken 刷新Token
 */
data class RefreshTokenRequestBean(
    @c_2("refresh_token")
    val refreshToken: String
)
