package com.bytedance.sdk.commonsdk.biz.proguard.marker

/**
 * extra marker
 */
interface ExtraMarker : Marker
