/*
 * Reads the apply_id integer that Gson maps from the response JSON.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class ApplyResponseBean(
    @SerializedName("apply_id")
    val applyId: Int)
