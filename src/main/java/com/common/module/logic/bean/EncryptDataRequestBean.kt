/*
 * Encrypted request envelope with encrypt_data, a version that defaults to 1.0, and no id.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class EncryptDataRequestBean(
    @SerializedName("encrypt_data")
    val encryptData: String,
    @SerializedName("encrypt_version")
    val encryptVersion: String = "1.0",
)
