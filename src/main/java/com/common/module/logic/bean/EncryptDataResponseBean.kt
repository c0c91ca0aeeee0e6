/*
 * Gson response body whose only field is the encrypt_data string.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class EncryptDataResponseBean(
    @SerializedName("encrypt_data")
    val encryptData: String
)
