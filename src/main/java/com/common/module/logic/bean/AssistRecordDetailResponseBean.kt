package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class AssistRecordDetailResponseBean(
    @c_2("assist_total")
    val assistTotal: Int,
    //完成任务的次数
    @c_2("assist_count")
    val assistCount: Int,

    val activity: AssistRecordActivityBean
)
