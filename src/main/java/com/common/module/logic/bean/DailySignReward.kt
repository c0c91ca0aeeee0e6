/*
 * Parcelable singleton RewardType with code 7: it writes the int 1, and the Creator reads and
 * discards that int, then returns the same object.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object DailySignReward : RewardType(7) {
    class Creator : Parcelable.Creator<DailySignReward> {
        override fun createFromParcel(parcel: Parcel): DailySignReward {
            parcel.readInt()
            return DailySignReward
        }

        override fun newArray(size: Int): Array<DailySignReward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * JvmField makes CREATOR a static field, which the Parcelable lookup needs.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<DailySignReward> = Creator()
}
