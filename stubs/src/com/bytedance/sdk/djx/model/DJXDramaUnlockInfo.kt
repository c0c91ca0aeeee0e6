/*
 * Stand-in for the drama SDK's unlock request (com.bytedance.sdk.djx, a closed content service that
 * cannot be had here): lockSet episodes of the drama, from the locked one on, to open by the method;
 * cancelUnlock ends the unlock instead. A Kotlin data class, as the app copies it with
 * copy(cancelUnlock = true).
 */
package com.bytedance.sdk.djx.model

data class DJXDramaUnlockInfo(
    val dramaId: Long,
    val lockSet: Int,
    val unlockMethod: DJXDramaUnlockMethod,
    val cancelUnlock: Boolean
)
