/*
 * Gson request body carrying an encrypt_data string and an optional, nullable assist_sn.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class EncryptDataRequestNewBean(
    @SerializedName("encrypt_data")
    val encryptData: String,
    @SerializedName("assist_sn")
    val assistSn: String?
)
