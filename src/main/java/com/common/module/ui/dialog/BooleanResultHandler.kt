/*
 * Maps a Boolean onto the dialog's waiting indicator: true calls showWaitingDialog and false calls
 * dismissWaitingDialog.
 */
package com.common.module.ui.dialog

import kotlin.Unit

class BooleanResultHandler(private val dialog: GetRedPacketDialog) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            dialog.showWaitingDialog()
        } else {
            dialog.dismissWaitingDialog()
        }
    }
}
