package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class ProfileUserInfo(
    @c_2("user_id")
    val userId: Int,
    val phone: String,
    val nickname: String,
    @c_2("user_code")
    val userCode: String,
    val avatar: String,
    val account: String?,
    @c_2("created_at")
    val createdAt: String,
    @c_2("recently_at")
    val recentlyAt: String,
    @c_2("adv5_video")
    val adv5Video: Int,
)
