/*
 * Request data for an answer; Gson maps questionId and unixTime to snake_case keys.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class AnswerRequestBean(
    @SerializedName("question_id")
    val questionId: Int,
    val answer: String,
    @SerializedName("unix_time")
    val unixTime: String
) : AESEncodeBean
