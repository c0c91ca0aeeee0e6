package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class VerificationRequestBean (
    @c_2("capt_key")val captKey: String,
    @c_2("capt_code")val captCode: String
)
