package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class AssistRecordingResponseBean(
    @c_2("assist_total")
    val assistTotal: Int,
    @c_2("assist_count")
    val assistCount: Int,
    @c_2("record")
    val record: List<RecordBean>
)
