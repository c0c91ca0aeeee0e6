/*
 * Gson model for one assist entry, tying an assist serial and PK id to a business, goods item,
 * spec and count.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class RecordAssist(
    @SerializedName("assist_sn")
    val assistSn: String,
    @SerializedName("pk_id")
    val pkId: Int,
    @SerializedName("business_id")
    val businessId: Int,
    @SerializedName("goods_id")
    val goodsId: Int,
    @SerializedName("goods_title")
    val goodsTitle: String,
    @SerializedName("goods_cover")
    val goodsCover: String,
    @SerializedName("goods_unit")
    val goodsUnit: String,
    @SerializedName("spec_title")
    val specTitle: String,
    @SerializedName("spec_img")
    val specImg: String,
    @SerializedName("spec_key")
    val specKey: String,
    @SerializedName("numbers")
    val numbers: Int,
)
