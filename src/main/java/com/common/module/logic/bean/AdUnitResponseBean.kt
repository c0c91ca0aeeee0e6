package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

/**
 * 广告单元详情
 *
 * @property adUnitId 广告单元id
 * @property recordId 创业唯一id[每次回答都是一个id]
 * @property customExtra 联动扩展字段
 * @property appId appId
 * @property appKey appKey
 * @property adnUnion 广告商
 */
data class AdUnitResponseBean(
    @c_2("ad_unit_id")
    val adUnitId: String,
    @c_2("record_id")
    val recordId: Int,
    @c_2("custom_extra")
    val customExtra: String,
    @c_2("app_id")
    val appId: String,
    @c_2("app_key")
    val appKey: String,
    @c_2("adn_union")
    val adnUnion: String?
)
