/*
 * Request body carrying only the capt_key and capt_code pair, under the same keys as the login
 * request.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class VerificationRequestBean (
    @SerializedName("capt_key")val captKey: String,
    @SerializedName("capt_code")val captCode: String
)
