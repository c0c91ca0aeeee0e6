package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * @par 错误信息上报数据
 * @param errType 错误类型
 * @param errCode 错误码
 * @param errMsg 错误文案
 * @param errTrace 错误trace
 */
data class ReportRequestBean(
    @SerializedName("err_type")
    val errType: String,
    @SerializedName("err_code")
    val errCode: String,
    @SerializedName("err_msg")
    val errMsg: String,
    @SerializedName("err_trace")
    val errTrace: String
)
