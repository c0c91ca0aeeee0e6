/*
 * Exchange option that pairs a cash amount with a coin amount, plus a local selection flag.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * isChecked has no serialized name and can be changed after parsing.
 */
data class CoinItem(
    //兑换的金额
    @SerializedName("cny_amount")
    val cnyAmount: String,
    //兑换的框定数量
    @SerializedName("coin_amount")
    val coinAmount: String,
    //本地字段自定义字段
    var isChecked: Boolean = false
)
