/*
 * Sealed ad-load category keyed by an integer ad type; banner and native kinds skip the loading
 * dialog.
 */
package com.common.module.logic.bean

/**
 * 广告加载类型
 * [插屏、全屏、开屏、激励、NativeExpressBanner、NativeBanner、NativeExpressFeed、NativeFeed广告]
 *
 * @property adType 广告类型
 */
sealed class AdLoadType(val adType: Int) {
    fun showLoadingDialog(): Boolean {
        return !(this is BannerAd || this is NativeAd)
    }
}
