/*
 * Optional exposure settings: areaRatio defaults to null and visualDiagnosis to false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.exposure

data class ViewExposureConfig(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false,
)
