package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.qf.g
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.logic.bean.TheatreUnlockErrorParams
import com.common.module.ui.dialog.UnlockDialogFragment
import com.common.module.ui.dialog.UnlockErrorDialogFragment
import com.common.module.ui.vm.video.TheatrePlayViewModel

class UnlockStateHandler(private val activity: TheatrePlayActivity) : g<TheatrePlayViewModel.UnlockState> {

    override suspend fun emit(state: TheatrePlayViewModel.UnlockState) {
        handleUnlockState(state)
    }

    private suspend fun handleUnlockState(state: TheatrePlayViewModel.UnlockState) {
        when (state) {
            TheatrePlayViewModel.UnlockState.IdleUnlockState -> { }
            TheatrePlayViewModel.UnlockState.LoadingUnlockState -> { }
            is TheatrePlayViewModel.UnlockState.ConfirmUnlockState -> {
                val fragment = UnlockDialogFragment()
                fragment.setResultCallback(UnlockConfirmCallback(activity, state))
                activity.showFragment(fragment)
            }
            is TheatrePlayViewModel.UnlockState.SuccessUnlockState -> { }
            is TheatrePlayViewModel.UnlockState.ErrorUnlockState -> {
                activity.getUnlockCallbackOf()?.onConfirm(state.unlockInfo.copy(cancelUnlock = true))
                activity.postEvent(e.b(state.error))
                activity.requireViewModel().clearPendingUnlock()
                activity.showFragment(
                    UnlockErrorDialogFragment.newInstance(
                        TheatreUnlockErrorParams(state.error)
                    ).apply {
                        setConfirmAction(RewindDramaCallback(activity))
                    }
                )
            }
        }
    }
}
