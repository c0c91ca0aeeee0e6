package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.d

import kotlin.jvm.functions.Function0

object  RedPacketViewModelInitializer: Function0<d> {
    override fun invoke(): d {
        return d()
    }

}
