package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class Record(
    val id: Int,
    @c_2("user_id")
    val userId: Int,
    @c_2("coin_key")
    val coinKey: String,
    @c_2("coin_amount")
    val coinAmount: String,
    @c_2("cny_amount")
    val cnyAmount: String,
    @c_2("fee_amount")
    val feeAmount: String,
    @c_2("real_name")
    val realName: String,
    @c_2("alipay_account")
    val alipayAccount: String,
    val status: Int,
    @c_2("refuse_reason")
    val refuseReason: String,
    @c_2("created_at")
    val createdAt: String,
    @c_2("coin_name")
    val coinName: String,
    @c_2("status_text")
    val statusText: String,
)
