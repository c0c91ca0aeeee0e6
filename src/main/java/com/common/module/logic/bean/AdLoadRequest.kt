package com.common.module.logic.bean

/**
 * 广告加载请求信息
 *
 * @property adLoadType 广告类型：[插屏、全屏、开屏、激励、NativeExpressBanner、NativeBanner、NativeExpressFeed、NativeFeed广告]
 * @property pageCode 广告页面code：[与后台约定]
 * @property rewardType 广告具体展示的位置：[奖励]
 * @property recordId 打开新页面携带的唯一ID：[调用代码时间]
 */
data class AdLoadRequest(
    val adLoadType: AdLoadType,
    val pageCode: PageCode,
    val rewardType: RewardType,
    val recordId: Int = 0
)
