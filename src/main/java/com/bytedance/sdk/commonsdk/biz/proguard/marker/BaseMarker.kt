package com.bytedance.sdk.commonsdk.biz.proguard.marker

/**
 * Base Marker: 基础标记接口
 */
interface BaseMarker : Marker
