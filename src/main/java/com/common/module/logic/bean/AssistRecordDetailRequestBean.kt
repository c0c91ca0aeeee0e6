/*
 * Request body for one assist detail, keyed by assist_sn; recordId may be null.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class AssistRecordDetailRequestBean(
    @SerializedName("assist_sn")
    val assistSn:String,
    //助力ID
    @SerializedName("record_id")
    val recordId:String?
)
