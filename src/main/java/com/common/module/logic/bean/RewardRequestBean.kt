package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

data class RewardRequestBean(
    @c_2("record_id") val recordId: Int,  //领取的类型，1通过，2上交卷，3大红包，4浏览圈子
    @c_2("ad_unit_id") val adUnitId:String
)
