package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

import java.util.ArrayList

data class Coin(
    //金币类型
    @c_2("coin_key")
    val coinKey: String,
    //金币名字
    @c_2("coin_name")
    val coinName: String,
    //提现费率
    @c_2("fee_rate")
    val feeRate: String,
    @c_2("cny_unit_amount")
    val cnyUnitAmount: String,
    //数量
    val number: String,
    @c_2("frozen_number")
    val frozenNumber: String,
    @c_2("cny_list")
    val cnyList: ArrayList<CoinItem>?,
)
