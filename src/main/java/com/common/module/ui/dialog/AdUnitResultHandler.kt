/*
 * Turns a RewardAcceptDialog into an ad-unit response callback that passes each bean to
 * RewardAcceptDialog.handleAdUnitStatic.
 */
package com.common.module.ui.dialog

import com.common.module.logic.bean.AdUnitResponseBean

internal class AdUnitResultHandler(private val dialog: RewardAcceptDialog) : (AdUnitResponseBean) -> Unit {
    override fun invoke(bean: AdUnitResponseBean) {
        RewardAcceptDialog.handleAdUnitStatic(dialog, bean)
    }
}
