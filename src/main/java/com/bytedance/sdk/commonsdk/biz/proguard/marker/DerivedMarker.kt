package com.bytedance.sdk.commonsdk.biz.proguard.marker

/**
 * Derived Marker: 派生标记接口
 */
interface DerivedMarker : ExtraMarker
