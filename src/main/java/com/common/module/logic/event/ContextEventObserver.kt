/*
 * Turns UiEvent values from a lifecycle Observer into calls on an EventReceiver. A toast message
 * goes to showToast, a login-required state to openLogin, an account verification state to
 * showVerificationDialog, and an ad-config change to showRestartDialog. The receiver is held only
 * weakly, so this observer does not keep it alive. Once the receiver has been collected, events
 * are dropped, and event types not matched here are ignored.
 */
package com.common.module.logic.event

import androidx.lifecycle.Observer
import com.bytedance.sdk.commonsdk.biz.proguard.event.AccountVerificationState
import com.bytedance.sdk.commonsdk.biz.proguard.event.AdConfigChangedState
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventReceiver
import com.bytedance.sdk.commonsdk.biz.proguard.event.LoginRequiredState
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.event.UiEvent
import java.lang.ref.WeakReference

class ContextEventObserver(listener: EventReceiver) : Observer<UiEvent> {

    @JvmField
    val listenerRef = WeakReference(listener)

    override fun onChanged(value: UiEvent) {

        // If the receiver has already been collected, the event is discarded without any call.
        val listener = listenerRef.get() ?: return

        when (value) {
            is ToastMessage -> {
                listener.showToast(value)
            }
            is LoginRequiredState -> {
                listener.openLogin()
            }
            is AccountVerificationState -> {
                listener.showVerificationDialog()
            }
            is AdConfigChangedState -> {
                listener.showRestartDialog()
            }
            else -> {}
        }
    }

}
