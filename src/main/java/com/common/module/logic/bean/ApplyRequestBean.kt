/*
 * Apply request fields, serialized by Gson under snake_case keys; coin_amount stays a String, not
 * a number.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class ApplyRequestBean(
    @SerializedName("coin_key")
    val coinKey: String,
    @SerializedName("coin_amount")
    val coinAmount: String,
    @SerializedName("real_name")
    val realName: String,
    @SerializedName("alipay_account")
    val alipayAccount: String
)
