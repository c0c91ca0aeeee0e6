package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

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
    @c_2("sms_key")
    val smsKey: String,
    @c_2("sms_code")
    val smsCode: String,
    @c_2("invite_code")
    val inviteCode: String?,
    @c_2("auth_code")
    val authCode: String?
)
