/*
 * Sealed Parcelable base for reward kinds, each with a numeric source and an optional type.
 */
package com.common.module.logic.bean

import android.os.Parcelable

sealed class RewardType(
    val source: Int,
    val type: String? = null
) : Parcelable
