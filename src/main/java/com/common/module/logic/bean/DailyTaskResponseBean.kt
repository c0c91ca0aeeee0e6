/*
 * Response wrapper that maps the task_list array to a list of Task items.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class DailyTaskResponseBean(
    @SerializedName("task_list")
    val taskList: List<Task>,
)
