package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class AnswerRequestBean(
    @c_2("question_id")
    val questionId: Int,
    val answer: String,
    @c_2("unix_time")
    val unixTime: String
) : AESEncodeBean
