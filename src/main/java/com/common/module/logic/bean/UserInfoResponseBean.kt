package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class UserInfoResponseBean(
    @c_2("user_info")
    val userInfo: UserInfo,
    @c_2("token_info")
    val tokenInfo: TokenInfo
){



    fun needBindWechat(): Boolean {
        return userInfo.isBindWechat == 0
    }
    data class UserInfo(
        /**
         * 用户id
         */
        @c_2("user_id")
        val userId: Int,
        /**
         * 手机号
         */
        val phone: String,
        /**
         * 昵称
         */
        val nickname: String,
        @c_2("user_code")
        val userCode: String,
        /**
         * 头像
         */
        val avatar: String,
        /**
         * 是否绑定微信,1 是，0否
         */
        @c_2("is_bind_wechat")
        val isBindWechat: Int?,

        )

    data class TokenInfo(
        val token: String,
        val exp: String,
        @c_2("refresh_token")
        val refreshToken: String,
        @c_2("refresh_exp")
        val refreshExp: String
    )
}
