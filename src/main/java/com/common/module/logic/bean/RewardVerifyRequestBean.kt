/*
 * Reward verification request mapped to snake_case JSON keys by Gson, and marked as an
 * AESEncodeBean.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class RewardVerifyRequestBean(
    @SerializedName("record_id") val recordId: Int,
    @SerializedName("trans_id") val transId: String,
    @SerializedName("ecpm_amount") val ecpmAmount: String,
    val sign: String,
    @SerializedName("unix_time") val unixTime: Int,
    val adn: String,
    @SerializedName("reward_type") val rewardType: Int,
    @SerializedName("assist_sn") val assistSn: String?,
    @SerializedName("enc_ecpm") val encEcpm: String?
) : AESEncodeBean
