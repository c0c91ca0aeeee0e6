package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class PickInitResponseBean(
    @c_2("pick_enable")
    val pickEnable: Int,
    @c_2("unable_toast")
    val unableToast: String,
    @c_2("adv_switch")
    val advSwitch: Int,
    val property: Property
)
