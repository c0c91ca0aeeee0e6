/*
 * Request body that Gson writes with record_id and unix_time keys; recordId may be null.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class RewardAcceptRequestEncodeBean(
    @SerializedName("record_id") val recordId: Int?,
    @SerializedName("unix_time") val unixTime: Int
): AESEncodeBean
