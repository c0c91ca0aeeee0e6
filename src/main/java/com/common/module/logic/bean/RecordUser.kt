package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RecordUser(
    @c_2("id")
    val id: Int,
    @c_2("nickname")
    val nickname: String,
    @c_2("user_code")
    val userCode: String,
    @c_2("avatar")
    val avatar: String
)
