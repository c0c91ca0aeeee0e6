package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class EncryptDataRequest3(
    @c_2("encrypt_data")
    val encryptData: String,
    @c_2("encrypt_version")
    val encryptVersion: String = "3.0",
    @c_2("encrypt_id")
    val encryptId: String
)
