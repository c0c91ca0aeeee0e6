package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class CustomerService(
    @c_2("service_qq")
    val serviceQQ: String,
    @c_2("im_url")
    val imUrl: String?,
)
