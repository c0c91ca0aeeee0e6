package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

/**
 * @par 错误信息上报数据
 * @param errType 错误类型
 * @param errCode 错误码
 * @param errMsg 错误文案
 * @param errTrace 错误trace
 */
data class ReportRequestBean(
    @c_2("err_type")
    val errType: String,
    @c_2("err_code")
    val errCode: String,
    @c_2("err_msg")
    val errMsg: String,
    @c_2("err_trace")
    val errTrace: String
)
