/*
 * isReal just returns the internal real flag, which starts as false.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.vip

import androidx.annotation.VisibleForTesting

/**
 * 会员状态: 应用没有会员数据, 因此始终不是会员; 只有测试可以设置
 */
object LocalVipManager {
    @VisibleForTesting
    internal var real = false

    fun isReal(): Boolean = real
}
