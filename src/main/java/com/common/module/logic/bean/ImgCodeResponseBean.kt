package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class ImgCodeResponseBean(
    @c_2("capt_key")
    val captKey: String,
    @c_2("capt_src")
    val captSrc: String
)
