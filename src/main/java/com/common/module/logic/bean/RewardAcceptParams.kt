/*
 * Parcelize generates Parcelable code for this reward result; toastMsg defaults to a fixed success
 * text.
 */
package com.common.module.logic.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardAcceptParams(
    val toastMsg: String = "领取成功",
    val coins : String,
    val redPacket: String,
    val rewardType: RewardType,
    val recordId: Int
):Parcelable
