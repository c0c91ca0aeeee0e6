/*
 * Shows the dialog's waiting dialog when state is true and dismisses it when false.
 */
package com.common.module.ui.dialog

internal class ReceiveStateHandler(private val dialog: RewardAcceptDialog) : (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        if (state) RewardAcceptDialog.showWaitingDialogOf(dialog) else RewardAcceptDialog.dismissWaitingDialogOf(dialog)
    }
}
