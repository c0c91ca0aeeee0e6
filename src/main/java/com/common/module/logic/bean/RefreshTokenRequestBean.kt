package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * @par 刷新Token请求数据
 * @param refreshToken 刷新Token
 */
data class RefreshTokenRequestBean(
    @SerializedName("refresh_token")
    val refreshToken: String
)
