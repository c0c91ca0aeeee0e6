package com.bytedance.sdk.commonsdk.biz.proguard.state

/** The ad platform that the app starts, with what its SDK needs. */
sealed class AdLoadState {
    class CsjState(val appId: String, val appName: String, val debug: Boolean, val publisherDid: String?) : AdLoadState()

    class GdtPlatform(val appId: String) : AdLoadState()

    class AnythinkState(val appId: String, val appKey: String, val debug: Boolean) : AdLoadState()
}
