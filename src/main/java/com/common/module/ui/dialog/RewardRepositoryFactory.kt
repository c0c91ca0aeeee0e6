package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.b

import kotlin.jvm.functions.Function0

object RewardRepositoryFactory: Function0<b> {
    override fun invoke(): b {
        return b()
    }
}
