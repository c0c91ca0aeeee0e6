/*
 * Encrypted request envelope that sets the version to 3.0 by default and requires an encrypt_id
 * alongside encrypt_data.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class EncryptDataRequest3(
    @SerializedName("encrypt_data")
    val encryptData: String,
    @SerializedName("encrypt_version")
    val encryptVersion: String = "3.0",
    @SerializedName("encrypt_id")
    val encryptId: String
)
