package com.common.module.ui.fragment

import com.bytedance.sdk.commonsdk.biz.proguard.banner.b

object HelperFactory:Function0<b>{
    override fun invoke(): b {
        return b()
    }
}
