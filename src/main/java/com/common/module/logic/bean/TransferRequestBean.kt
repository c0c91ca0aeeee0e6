package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class TransferRequestBean(
    @c_2("user_code") val userCode: String,
    val amount: Float,
    val action: Int
)
