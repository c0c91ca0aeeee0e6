package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RiskReportRequestEncodeBean(
    @c_2("dun_token") val dunToken: String,
    @c_2("dun_device_id") val dunDeviceId: String,
    @c_2("unix_time") val unixTime: Int
) : AESEncodeBean
