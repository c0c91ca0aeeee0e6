/*
 * Turns each unlock state into UI. An UnlockDialog state opens the unlock dialog wired to
 * UnlockConfirmCallback. An UnlockError state cancels the pending unlock, shows a toast, resets
 * the view model and opens an error dialog that rewinds one episode on confirm. The idle, loading
 * and unlocking states show nothing.
 */
package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.logic.bean.TheatreUnlockErrorParams
import com.common.module.ui.dialog.UnlockDialogFragment
import com.common.module.ui.dialog.UnlockErrorDialogFragment
import com.common.module.ui.vm.video.TheatrePlayViewModel
import kotlinx.coroutines.flow.FlowCollector

class UnlockStateHandler(private val activity: TheatrePlayActivity) : FlowCollector<TheatrePlayViewModel.UnlockState> {

    override suspend fun emit(state: TheatrePlayViewModel.UnlockState) {
        handleUnlockState(state)
    }

    private suspend fun handleUnlockState(state: TheatrePlayViewModel.UnlockState) {
        when (state) {
            TheatrePlayViewModel.UnlockState.IdleUnlockState -> { }
            TheatrePlayViewModel.UnlockState.LoadingUnlockState -> { }
            is TheatrePlayViewModel.UnlockState.UnlockDialog -> {
                val fragment = UnlockDialogFragment()
                // The callback keeps this state so it can read the unlock info and episode index
                // when the user answers.
                fragment.resultCallback = UnlockConfirmCallback(activity, state)
                activity.showFragment(fragment)
            }
            is TheatrePlayViewModel.UnlockState.Unlocking -> { }
            is TheatrePlayViewModel.UnlockState.UnlockError -> {
                // Sends a copy with cancelUnlock set, so the unlock callback learns the unlock was
                // abandoned while the state's own info stays unchanged.
                activity.unlockCallback?.onConfirm(state.unlockInfo.copy(cancelUnlock = true))
                activity.showToast(ToastMessage.of(state.content))
                activity.viewModel.reset()
                activity.showFragment(
                    UnlockErrorDialogFragment.newInstance(
                        TheatreUnlockErrorParams(state.content)
                    ).apply {
                        // Confirming the error dialog steps the player back one episode through
                        // RewindDramaCallback.
                        confirmAction = RewindDramaCallback(this@UnlockStateHandler.activity)
                    }
                )
            }
        }
    }
}
