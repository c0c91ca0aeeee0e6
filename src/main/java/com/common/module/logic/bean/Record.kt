/*
 * Gson model for one record, mapping snake_case JSON keys to camelCase fields; every amount is a
 * string, so arithmetic on it needs parsing first.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * The fields use non-null Kotlin types, but Gson sets them reflectively, so a key missing from the
 * JSON can still leave a null here.
 */
data class Record(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("coin_key")
    val coinKey: String,
    @SerializedName("coin_amount")
    val coinAmount: String,
    @SerializedName("cny_amount")
    val cnyAmount: String,
    @SerializedName("fee_amount")
    val feeAmount: String,
    @SerializedName("real_name")
    val realName: String,
    @SerializedName("alipay_account")
    val alipayAccount: String,
    val status: Int,
    @SerializedName("refuse_reason")
    val refuseReason: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("coin_name")
    val coinName: String,
    @SerializedName("status_text")
    val statusText: String,
)
