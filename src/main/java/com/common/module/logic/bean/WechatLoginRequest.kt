package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * 微信登录请求
 */
data class WechatLoginRequest(
    @SerializedName("auth_code") val authCode: String,
    @SerializedName("invite_code") val inviteCode: String = ""
)
