/*
 * Request body that Gson serializes with snake_case keys for the capt pair and invite code.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class UserLoginRequestBean(
    val phone: String,
    val password: String,
    @SerializedName("capt_key")val captKey: String,
    @SerializedName("capt_code")val captCode: String,
    @SerializedName("invite_code")val inviteCode: String?
)
