/*
 * Ad-load permission and an interval, with a dialog interval of at least 15.
 */
package com.common.module.logic.bean

data class AdLoadBean(
    val canLoadAd: Boolean,
    val interval: Long
) {
    fun getDialogInterval() = if (interval < 15) 15L else interval
}
