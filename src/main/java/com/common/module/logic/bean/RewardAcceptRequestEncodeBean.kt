package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RewardAcceptRequestEncodeBean(
    @c_2("record_id") val recordId: Int?,
    @c_2("unix_time") val unixTime: Int
): AESEncodeBean
