/*
 * Gson maps each snake_case JSON key to a camelCase property through SerializedName; the reward
 * amounts and coin names are held as strings, not numbers.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class RewardResponseBean(
    @SerializedName("ad_unit_id") val adUnitId: String = "",
    @SerializedName("gold_reward_amount") val goldRewardAmount: String,
    @SerializedName("gold_coin_name") val goldCoinName: String,
    @SerializedName("red_packet_reward_amount") val redPacketRewardAmount: String,
    @SerializedName("red_packet_coin_name") val redPacketCoinName: String,
    @SerializedName("is_reward") val isReward: Int,
    val property: Property
)
