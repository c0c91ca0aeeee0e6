/*
 * True shows the dialog's waiting dialog; false dismisses it.
 */
package com.common.module.ui.dialog

internal fun SignInResultHandler(dialog: DailySignDialog): (Boolean) -> Unit = { success ->
    if (success) dialog.showWaitingDialog() else dialog.dismissWaitingDialog()
}
