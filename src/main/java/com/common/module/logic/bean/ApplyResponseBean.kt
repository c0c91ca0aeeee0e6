package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class ApplyResponseBean(
    @c_2("apply_id")
    val applyId: Int)
