package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class EncryptDataResponseBean(
    @c_2("encrypt_data")
    val encryptData: String
)
