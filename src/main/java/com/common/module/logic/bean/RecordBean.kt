package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RecordBean(
    @c_2("assist_sn")
    val assistSn: String,
    @c_2("assist_coin_amount")
    val assistCoinAmount: String,
    @c_2("assist_time")
    val assistTime: Int,
    @c_2("assist")
    val assist: RecordAssist,
    @c_2("user")
    val user: RecordUser
)
