/*
 * Parcelable option pairing a name with an int value and a mutable check flag.
 */
package com.common.module.logic.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaskOption(
    val name: String,
    val value: Int,
    var isChecked: Boolean = false
) : Parcelable
