/*
 * Gson model of one assist: its assist_sn, coin amount as a string, and an integer percent.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class HelpAssistBean(
    @SerializedName("assist_sn")
    val assistSn: String,
    @SerializedName("assist_coin_amount")
    val assistCoinAmount: String,
    @SerializedName("assist_percent")
    val assistPercent: Int,
)
