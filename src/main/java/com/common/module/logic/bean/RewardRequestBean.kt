/*
 * Request body that Gson writes with record_id and ad_unit_id keys.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

/**
 * Unlike the accept request, recordId here cannot be null.
 */
data class RewardRequestBean(
    @SerializedName("record_id") val recordId: Int,  //领取的类型，1通过，2上交卷，3大红包，4浏览圈子
    @SerializedName("ad_unit_id") val adUnitId:String
)
