package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class ApplyRequestBean(
    @c_2("coin_key")
    val coinKey: String,
    @c_2("coin_amount")
    val coinAmount: String,
    @c_2("real_name")
    val realName: String,
    @c_2("alipay_account")
    val alipayAccount: String
)
