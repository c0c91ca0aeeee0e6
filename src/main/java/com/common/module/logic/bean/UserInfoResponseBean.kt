/*
 * Gson maps the login response's "user_info" and "token_info" objects onto the nested UserInfo and
 * TokenInfo classes through their SerializedName keys. needBindWechat then reads the bind flag
 * from the parsed user info.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class UserInfoResponseBean(
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("token_info")
    val tokenInfo: TokenInfo
){



    /**
     * Returns true only when isBindWechat is exactly 0, so a missing or null flag counts as not
     * needing a bind.
     */
    fun needBindWechat(): Boolean {
        return userInfo.isBindWechat == 0
    }
    data class UserInfo(
        /**
         * 用户id
         */
        @SerializedName("user_id")
        val userId: Int,
        /**
         * 手机号
         */
        val phone: String,
        /**
         * 昵称
         */
        val nickname: String,
        @SerializedName("user_code")
        val userCode: String,
        /**
         * 头像
         */
        val avatar: String,
        /**
         * 是否绑定微信,1 是，0否
         */
        @SerializedName("is_bind_wechat")
        val isBindWechat: Int?,

        )

    /**
     * Both expiry fields are kept as the raw strings from the JSON and are not parsed here.
     */
    data class TokenInfo(
        val token: String,
        val exp: String,
        @SerializedName("refresh_token")
        val refreshToken: String,
        @SerializedName("refresh_exp")
        val refreshExp: String
    )
}
