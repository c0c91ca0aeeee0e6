/*
 * Gson-mapped transfer payload; userCode serializes under the key user_code.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class TransferRequestBean(
    @SerializedName("user_code") val userCode: String,
    val amount: Float,
    val action: Int
)
