/*
 * Wraps GetRedPacketDialog.handleAdUnitResponse as a function object, so each incoming
 * AdUnitResponseBean reaches the dialog as is.
 */
package com.common.module.ui.dialog

import com.common.module.logic.bean.AdUnitResponseBean

import kotlin.Unit

class AdUnitResponseHandlerC(private val dialog: GetRedPacketDialog) : (AdUnitResponseBean) -> Unit {
    override fun invoke(it: AdUnitResponseBean) {
        dialog.handleAdUnitResponse(it)
    }
}
