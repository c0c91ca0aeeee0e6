package com.bytedance.sdk.commonsdk.biz.proguard.marker

/**
 * Leaf Marker: 叶子标记
 */
interface LeafMarker : ChildMarker
