/*
 * Gson-mapped transfer result whose fields bind to their SerializedName keys, so renaming a
 * property leaves parsing intact.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class TransferResponseBean(
    @SerializedName("user_code") val userCode: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("coin_name") val coinName: String,
    @SerializedName("amount") val amount: Float
)
