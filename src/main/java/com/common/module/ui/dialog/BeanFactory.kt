package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.b

internal object BeanFactory : () -> b {
    override fun invoke(): b {
        return b()
    }
}
