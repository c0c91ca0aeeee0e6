package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class AssistRecordActivityBean(
    @c_2("assist_sn")
    val assistSn: String,
    //总任务金币
    @c_2("total_price")
    val totalPrice: String,
    //总任务金币
    @c_2("total_gold_price")
    val totalGoldPrice: String,
    //总任务人名币
    @c_2("total_rpk_price")
    val totalRpkPrice: String,
    //当前领取的金币
    @c_2("assist_coin_amount")
    val assistCoinAmount: String,
    @c_2("assist_coin_key")
    val assistCoinKey: String,
    @c_2("assist_status")
    val assistStatus: Int,
    @c_2("progress_percent")
    val progressPercent: String,
    @c_2("total_coin_amount")
    val totalCoinAmount: String,
    @c_2("remain_coin_amount")
    val remainCoinAmount: String,
    @c_2("assist_coin_name")
    val assistCoinName: String,
    //助力信息
    @c_2("help_assist")
    val helpAssist: HelpAssistBean
)
