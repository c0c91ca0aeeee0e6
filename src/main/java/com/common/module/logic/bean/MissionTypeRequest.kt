package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class MissionTypeRequest(
    @c_2("task_value")
    val taskValue: Int,
)
