/*
 * Makes the AnswerReward singleton Parcelable, so unparceling returns the same object and never a
 * new instance.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object AnswerReward : RewardType(1) {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AnswerReward> {
        override fun createFromParcel(parcel: Parcel): AnswerReward {
            // Consume the marker written by writeToParcel
            parcel.readInt()
            return AnswerReward
        }

        override fun newArray(size: Int): Array<AnswerReward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flag: Int) {
        dest.writeInt(1)
    }
}
