package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class CoinItem(
    //兑换的金额
    @c_2("cny_amount")
    val cnyAmount: String,
    //兑换的框定数量
    @c_2("coin_amount")
    val coinAmount: String,
    //本地字段自定义字段
    var isChecked: Boolean = false
)
