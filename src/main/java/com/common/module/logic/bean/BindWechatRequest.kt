/*
 * Request body that sends one authorization code to the server under the key auth_code.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class BindWechatRequest(
    @SerializedName("auth_code")
    val authCode: String
)
