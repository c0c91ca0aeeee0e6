package com.bytedance.sdk.commonsdk.biz.proguard.marker

/**
 * Child Marker: 子接口标记
 */
interface ChildMarker : BaseMarker
