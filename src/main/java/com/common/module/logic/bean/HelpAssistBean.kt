package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class HelpAssistBean(
    @c_2("assist_sn")
    val assistSn: String,
    @c_2("assist_coin_amount")
    val assistCoinAmount: String,
    @c_2("assist_percent")
    val assistPercent: Int,
)
