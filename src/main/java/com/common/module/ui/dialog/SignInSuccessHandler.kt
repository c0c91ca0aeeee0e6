/*
 * Shows the reward-accept dialog for the ad unit, passing the sign-in success string as both
 * texts.
 */
package com.common.module.ui.dialog

import com.hebcd.cdxt.R

internal fun SignInSuccessHandler(dialog: DailySignDialog): (String) -> Unit = { adUnitId ->
    dialog.showRewardAcceptDialog(
            dialog.getString(R.string.toast_signin_success),
            dialog.getString(R.string.toast_signin_success),
            adUnitId,
    )
}
