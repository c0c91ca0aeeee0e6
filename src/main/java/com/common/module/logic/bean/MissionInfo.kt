/*
 * Gson model of the mission selection flag, the option list and the intro link.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class MissionInfo(
    /**
     * 是否任务选择 1是 0 否
     */
    @SerializedName("is_task_select")
    var isTaskSelect: Int,
    /**
     * 任务列表
     */
    val options: List<TaskOption>,
    @SerializedName("intro_link")
    val introLink: String
) {
    /**
     * One-shot check: while isTaskSelect is 1 it returns true and clears the flag to 0, so later
     * calls return false; any other value returns false.
     */
    fun showMissionTypeDialog(): Boolean {
        return if (isTaskSelect == 1) {
            isTaskSelect = 0
            true
        } else {
            false
        }
    }
}
