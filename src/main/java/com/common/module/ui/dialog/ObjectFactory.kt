package com.common.module.ui.dialog

import com.bytedance.sdk.commonsdk.biz.proguard.banner.d

internal object ObjectFactory : () -> d {
    override fun invoke(): d {
        return d()
    }
}
