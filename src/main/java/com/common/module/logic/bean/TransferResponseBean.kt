package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class TransferResponseBean(
    @c_2("user_code") val userCode: String,
    @c_2("nickname") val nickname: String,
    @c_2("coin_name") val coinName: String,
    @c_2("amount") val amount: Float
)
