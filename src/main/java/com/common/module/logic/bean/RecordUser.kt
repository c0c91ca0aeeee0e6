/*
 * Gson maps a record's user fields from JSON, where user_code is the only key renamed to
 * camelCase.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class RecordUser(
    @SerializedName("id")
    val id: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("user_code")
    val userCode: String,
    @SerializedName("avatar")
    val avatar: String
)
