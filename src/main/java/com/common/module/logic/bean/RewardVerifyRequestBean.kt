package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RewardVerifyRequestBean(
    @c_2("record_id") val recordId: Int,
    @c_2("trans_id") val transId: String,
    @c_2("ecpm_amount") val ecpmAmount: String,
    val sign: String,
    @c_2("unix_time") val unixTime: Int,
    val adn: String,
    @c_2("reward_type") val rewardType: Int,
    @c_2("assist_sn") val assistSn: String?,
    @c_2("enc_ecpm") val encEcpm: String?
) : AESEncodeBean
