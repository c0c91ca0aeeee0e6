package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class PickResponseBean(
    @c_2("pick_number")
    val pickNumber: Int,
    @c_2("pick_coin_name")
    val pickCoinName: String,
    val property: Property
)
