/*
 * Parcelable singleton reward type, built on RewardType with the argument 5. Only a marker int
 * goes into the parcel, and unparcelling always returns this same object.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object WheelReward : RewardType(5) {

    @JvmField
    val CREATOR: Parcelable.Creator<WheelReward> = object : Parcelable.Creator<WheelReward> {
        override fun createFromParcel(parcel: Parcel): WheelReward {
            // Reads the marker int so the parcel position moves past it, then returns the
            // singleton whatever the value.
            parcel.readInt()
            return WheelReward
        }

        override fun newArray(size: Int): Array<WheelReward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
