package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class PreloadResponse(
    val preload: Preload
) {

    data class Preload(
        @c_2("ad_unit_type_5")
        val adUnitType5: List<Int>?,
        @c_2("ad_unit_type_10")
        val adUnitType10: List<Int>?
    )
}
