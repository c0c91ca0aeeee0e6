package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.nf.d
import com.bytedance.sdk.commonsdk.biz.proguard.nf.k0

class SubscribeDataCoroutine(private val activity: TheatrePlayActivity) : (suspend k0.() -> Unit) {

    override suspend fun invoke(scope: k0) {
        scope.d(block = UnlockStateCollector(activity))
    }
}
