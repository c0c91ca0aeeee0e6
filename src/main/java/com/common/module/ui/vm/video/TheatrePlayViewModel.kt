/*
 * Drives the play page's unlock flow as one StateFlow of UnlockState values. prepareUnlock moves
 * the state to Loading and then to UnlockDialog or UnlockError, depending on how long ago the
 * repository's last unlock time was. The UI sets the Unlocking, UnlockError and Idle states
 * directly. getUnlockingInfo reads back the pending episode while the state is Unlocking, and
 * addTheatreTime stores the current time through the repository.
 */
package com.common.module.ui.vm.video

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.TheatreRepository
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.common.module.ui.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 短剧播放页的解锁状态
 */
class TheatrePlayViewModel : BaseViewModel() {

    /**
     * Private mutable holder with a read-only public view, so only this class's methods can change
     * the unlock state.
     */
    private val mutableUnlockState = MutableStateFlow<UnlockState>(UnlockState.IdleUnlockState)
    val unlockState = mutableUnlockState.asStateFlow()

    sealed class UnlockState {
        object IdleUnlockState : UnlockState()
        object LoadingUnlockState : UnlockState()
        // dramaIndex travels with the unlock info so that later states can name the episode being
        // unlocked.
        data class UnlockDialog(val unlockInfo: DJXDramaUnlockInfo, val dramaIndex: Int) : UnlockState()
        data class Unlocking(val unlockInfo: DJXDramaUnlockInfo, val dramaIndex: Int) : UnlockState()
        data class UnlockError(val content : String, val unlockInfo: DJXDramaUnlockInfo) : UnlockState()
    }

    fun prepareUnlock(unlockInfo: DJXDramaUnlockInfo, dramaIndex: Int) {
        launchCoroutine {
            mutableUnlockState.value = UnlockState.LoadingUnlockState
            val elapsedMillis = System.currentTimeMillis() - TheatreRepository.getLastTheatreUnlockTime()
            // 距上次解锁超过 120 秒才允许再次解锁
            if (elapsedMillis > 120000L) {
                // Time since the last recorded unlock, in milliseconds; for example, 150000 ms
                // elapsed is over the limit and opens the dialog.
                mutableUnlockState.value = UnlockState.UnlockDialog(unlockInfo,dramaIndex)
            } else {
                // Remaining wait in whole seconds, truncated. For example, elapsedMillis = 45500 gives
                // (120000 - 45500) / 1000 = 74.
                val sec = ((120000 - elapsedMillis.toInt()) / 1000).toString()
                showUnlockError("请$sec 秒后再进行解锁", unlockInfo)
            }
        }
    }

    fun showUnlocking(unlockInfo: DJXDramaUnlockInfo, dramaIndex: Int) {
        mutableUnlockState.value = UnlockState.Unlocking(unlockInfo,dramaIndex)
    }

    fun reset() {
        mutableUnlockState.value = UnlockState.IdleUnlockState
    }

    fun showUnlockError(content: String, unlockInfo: DJXDramaUnlockInfo) {
        mutableUnlockState.value = UnlockState.UnlockError(content, unlockInfo)
    }

    /**
     * Returns null for every state other than Unlocking, so callers get the info and index only
     * while an unlock is in progress.
     */
    fun getUnlockingInfo(): UnlockState.Unlocking? {
        return mutableUnlockState.value as? UnlockState.Unlocking
    }

    fun addTheatreTime() {
        launchCoroutine {
            TheatreRepository.setTheatreCountDown(System.currentTimeMillis())
        }
    }
}
