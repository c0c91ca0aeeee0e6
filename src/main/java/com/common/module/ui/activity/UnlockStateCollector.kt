package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.nf.k0

class UnlockStateCollector(private val activity: TheatrePlayActivity) : (suspend k0.() -> Unit) {

    override suspend fun invoke(scope: k0) {
        activity.requireViewModel().unlockStateFlow().collect(UnlockStateHandler(activity))
    }
}
