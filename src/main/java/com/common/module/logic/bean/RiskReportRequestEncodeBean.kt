/*
 * Risk report request with a dun token, device id and Unix time; implements AESEncodeBean.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class RiskReportRequestEncodeBean(
    @SerializedName("dun_token") val dunToken: String,
    @SerializedName("dun_device_id") val dunDeviceId: String,
    @SerializedName("unix_time") val unixTime: Int
) : AESEncodeBean
