package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class AssistRecordDetailRequestBean(
    @c_2("assist_sn")
    val assistSn:String,
    //助力ID
    @c_2("record_id")
    val recordId:String?
)
