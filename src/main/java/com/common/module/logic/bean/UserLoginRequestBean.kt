package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class UserLoginRequestBean(
    val phone: String,
    val password: String,
    @c_2("capt_key")val captKey: String,
    @c_2("capt_code")val captCode: String,
    @c_2("invite_code")val inviteCode: String?
)
