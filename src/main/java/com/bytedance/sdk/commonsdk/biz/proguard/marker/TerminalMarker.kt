package com.bytedance.sdk.commonsdk.biz.proguard.marker

/**
 * Terminal Marker: 终止标记接口
 */
interface TerminalMarker : ChildMarker
