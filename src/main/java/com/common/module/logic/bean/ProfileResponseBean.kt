package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class ProfileResponseBean(
    @c_2("user_info")
    val userInfo: ProfileUserInfo,
    val property: Property,
    val share: Share,
)
