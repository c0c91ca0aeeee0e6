package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

/**
 * 广告单元请求参数
 *
 * @property adUnitType 广告位类型
 * @property pageCode 业务页面标识
 * @property unixTime 秒时间戳
 * @property appendRecordId 打开新页面携带的唯一ID[调用代码时间]
 */
data class AdUnitRequestBean(
    @c_2("ad_unit_type")
    val adUnitType: Int,
    @c_2("page_code")
    val pageCode: String,
    @c_2(value = "unix_time")
    val unixTime: Int,
    /**
     * 拼接推荐用的 [记录唯一id]
     */
    @c_2(value = "append_record_id")
    val appendRecordId: Int? = null,

    ) : AESEncodeBean
