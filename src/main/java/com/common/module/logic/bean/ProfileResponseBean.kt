/*
 * Gson model grouping a profile reply's user info, property totals and share data.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class ProfileResponseBean(
    @SerializedName("user_info")
    val userInfo: ProfileUserInfo,
    val property: Property,
    val share: Share,
)
