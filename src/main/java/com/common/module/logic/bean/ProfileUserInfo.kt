/*
 * Gson model of the user block in a profile reply; account is the only field typed nullable, and
 * multi-word JSON keys map through SerializedName.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class ProfileUserInfo(
    @SerializedName("user_id")
    val userId: Int,
    val phone: String,
    val nickname: String,
    @SerializedName("user_code")
    val userCode: String,
    val avatar: String,
    val account: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("recently_at")
    val recentlyAt: String,
    @SerializedName("adv5_video")
    val adv5Video: Int,
)
