package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RewardResponseBean(
    @c_2("ad_unit_id") val adUnitId: String = "",
    @c_2("gold_reward_amount") val goldRewardAmount: String,
    @c_2("gold_coin_name") val goldCoinName: String,
    @c_2("red_packet_reward_amount") val redPacketRewardAmount: String,
    @c_2("red_packet_coin_name") val redPacketCoinName: String,
    @c_2("is_reward") val isReward: Int,
    val property: Property
)
