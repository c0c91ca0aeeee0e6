package com.common.module.logic.bean

/**
 * 原生广告
 */
object NativeAd : AdLoadType(1)
