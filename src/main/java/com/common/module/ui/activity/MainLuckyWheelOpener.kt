/*
 * Opens a new LuckyWheelDialog through the main activity each time it is invoked.
 */
package com.common.module.ui.activity

import com.common.module.ui.dialog.LuckyWheelDialog

class MainLuckyWheelOpener(private val activity:MainActivity) : () -> Unit{
    override fun invoke() {
        activity.showFragment( LuckyWheelDialog())
    }

}
