package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * 广告单元请求参数
 *
 * @property adUnitType 广告位类型
 * @property pageCode 业务页面标识
 * @property unixTime 秒时间戳
 * @property appendRecordId 打开新页面携带的唯一ID[调用代码时间]
 */
data class AdUnitRequestBean(
    @SerializedName("ad_unit_type")
    val adUnitType: Int,
    @SerializedName("page_code")
    val pageCode: String,
    @SerializedName(value = "unix_time")
    val unixTime: Int,
    /**
     * 拼接推荐用的 [记录唯一id]
     */
    @SerializedName(value = "append_record_id")
    val appendRecordId: Int? = null,

    ) : AESEncodeBean
