/*
 * Gson model of one assist activity that maps snake_case JSON keys onto Kotlin properties. Every
 * amount and the progress percent arrive as strings, only assistStatus is an Int, and help_assist
 * is parsed into a nested HelpAssistBean.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * All properties are declared non-null, but Gson fills fields by reflection, so a key missing from
 * the JSON can still leave one of them null.
 */
data class AssistRecordActivityBean(
    @SerializedName("assist_sn")
    val assistSn: String,
    //总任务金币
    @SerializedName("total_price")
    val totalPrice: String,
    //总任务金币
    @SerializedName("total_gold_price")
    val totalGoldPrice: String,
    //总任务人名币
    @SerializedName("total_rpk_price")
    val totalRpkPrice: String,
    //当前领取的金币
    @SerializedName("assist_coin_amount")
    val assistCoinAmount: String,
    @SerializedName("assist_coin_key")
    val assistCoinKey: String,
    @SerializedName("assist_status")
    val assistStatus: Int,
    @SerializedName("progress_percent")
    val progressPercent: String,
    @SerializedName("total_coin_amount")
    val totalCoinAmount: String,
    @SerializedName("remain_coin_amount")
    val remainCoinAmount: String,
    @SerializedName("assist_coin_name")
    val assistCoinName: String,
    //助力信息
    @SerializedName("help_assist")
    val helpAssist: HelpAssistBean
)
