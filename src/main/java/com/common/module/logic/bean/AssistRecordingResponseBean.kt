/*
 * One page of assist records with totals, each record parsed into RecordBean.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class AssistRecordingResponseBean(
    @SerializedName("assist_total")
    val assistTotal: Int,
    @SerializedName("assist_count")
    val assistCount: Int,
    @SerializedName("record")
    val record: List<RecordBean>
)
