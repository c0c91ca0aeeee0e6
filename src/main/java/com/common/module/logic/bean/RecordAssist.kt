package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RecordAssist(
    @c_2("assist_sn")
    val assistSn: String,
    @c_2("pk_id")
    val pkId: Int,
    @c_2("business_id")
    val businessId: Int,
    @c_2("goods_id")
    val goodsId: Int,
    @c_2("goods_title")
    val goodsTitle: String,
    @c_2("goods_cover")
    val goodsCover: String,
    @c_2("goods_unit")
    val goodsUnit: String,
    @c_2("spec_title")
    val specTitle: String,
    @c_2("spec_img")
    val specImg: String,
    @c_2("spec_key")
    val specKey: String,
    @c_2("numbers")
    val numbers: Int,
)
