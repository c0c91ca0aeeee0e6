/*
 * Returns a callback forwarding each ad-unit bean to the dialog.
 */
package com.common.module.ui.dialog

import com.common.module.logic.bean.AdUnitResponseBean

internal fun AdUnitResponseHandler(dialog: DailySignDialog): (AdUnitResponseBean) -> Unit = { bean ->
    dialog.onAdUnitReceived(bean)
}
