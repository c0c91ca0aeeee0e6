/*
 * Unlock result: a lock setting and the episode indexes unlocked.
 */
package com.bytedance.sdk.djx.proguard.drama

data class DramaUnlockModel(
    val lockSet: Int,
    val unlockIndexList: List<Int>,
)
