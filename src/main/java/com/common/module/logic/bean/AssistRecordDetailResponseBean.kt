/*
 * Detail response pairing assist totals with the activity; activity has no SerializedName, so its
 * JSON key is "activity".
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class AssistRecordDetailResponseBean(
    @SerializedName("assist_total")
    val assistTotal: Int,
    //完成任务的次数
    @SerializedName("assist_count")
    val assistCount: Int,

    val activity: AssistRecordActivityBean
)
