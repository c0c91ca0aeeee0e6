package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class DailyTaskResponseBean(
    @c_2("task_list")
    val taskList: List<Task>,
)
