/*
 * Banner ad load request with type code 2, placed at Bottom unless Top is given.
 */
package com.common.module.logic.bean

data class BannerAd(
    val position: BannerPosition = BannerPosition.Bottom
) : AdLoadType(2) {
    enum class BannerPosition {
        Top,
        Bottom
    }
}
