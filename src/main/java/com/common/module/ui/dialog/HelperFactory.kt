package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.b

object HelperFactory : () -> b {
    override fun invoke(): b {
        return b()
    }
}
