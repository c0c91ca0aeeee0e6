/*
 * Parcelable playback arguments; duration is -1 when the caller passes none.
 */
package com.common.module.logic.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TheatrePlayParams(
    val id: Long,
    val index: Int,
    val duration: Int = -1,
    val groupId: String
) : Parcelable
