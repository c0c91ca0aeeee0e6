/*
 * Gson-mapped coin record; cnyList holds the CoinItem exchange options and is null when the
 * response has no cny_list.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Rates, amounts and counts are all strings, so any arithmetic needs explicit parsing first.
 */
data class Coin(
    //金币类型
    @SerializedName("coin_key")
    val coinKey: String,
    //金币名字
    @SerializedName("coin_name")
    val coinName: String,
    //提现费率
    @SerializedName("fee_rate")
    val feeRate: String,
    @SerializedName("cny_unit_amount")
    val cnyUnitAmount: String,
    //数量
    val number: String,
    @SerializedName("frozen_number")
    val frozenNumber: String,
    @SerializedName("cny_list")
    val cnyList: ArrayList<CoinItem>?,
)
