/*
 * Gson maps one assist record from snake_case JSON keys, nesting its RecordAssist and RecordUser
 * objects.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * assistCoinAmount is a String, so any arithmetic must parse it first.
 */
data class RecordBean(
    @SerializedName("assist_sn")
    val assistSn: String,
    @SerializedName("assist_coin_amount")
    val assistCoinAmount: String,
    @SerializedName("assist_time")
    val assistTime: Int,
    @SerializedName("assist")
    val assist: RecordAssist,
    @SerializedName("user")
    val user: RecordUser
)
