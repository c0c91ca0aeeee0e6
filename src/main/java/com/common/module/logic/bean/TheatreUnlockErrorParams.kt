/*
 * Carries one content string as a Parcelable, so it can be placed in a Bundle or Intent.
 */
package com.common.module.logic.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TheatreUnlockErrorParams(
    val content: String
) : Parcelable
