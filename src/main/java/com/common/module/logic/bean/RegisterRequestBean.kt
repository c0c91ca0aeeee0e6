package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * @par 注册请求数据
 * @param phone 手机号
 * @param password 密码
 * @param smsKey 短信Key
 * @param smsCode 短信验证码
 * @param inviteCode 邀请码
 * @param authCode 用户授权Code
 */
data class RegisterRequestBean(
    val phone: String,
    val password: String,
    @SerializedName("sms_key")
    val smsKey: String,
    @SerializedName("sms_code")
    val smsCode: String,
    @SerializedName("invite_code")
    val inviteCode: String?,
    @SerializedName("auth_code")
    val authCode: String?
)
