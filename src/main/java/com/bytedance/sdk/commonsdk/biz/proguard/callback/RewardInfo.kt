package com.bytedance.sdk.commonsdk.biz.proguard.callback

/**
 * The reward of a rewarded video, as the ad helpers build it: [ecpm], [adn] the ad network's
 * name, [transactionId] the platform's transaction id and [customData] the encrypted ecpm (TopOn
 * only). Callers pass them on to reward verification.
 */
data class RewardInfo(
    val ecpm: String,
    val adn: String,
    val transactionId: String,
    val customData: String?
)
