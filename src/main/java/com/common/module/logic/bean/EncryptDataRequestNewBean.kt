package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class EncryptDataRequestNewBean(
    @c_2("encrypt_data")
    val encryptData: String,
    @c_2("assist_sn")
    val assistSn: String?
)
