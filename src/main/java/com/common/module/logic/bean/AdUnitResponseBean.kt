package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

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
    @SerializedName("ad_unit_id")
    val adUnitId: String,
    @SerializedName("record_id")
    val recordId: Int,
    @SerializedName("custom_extra")
    val customExtra: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("app_key")
    val appKey: String,
    @SerializedName("adn_union")
    val adnUnion: String?
)
