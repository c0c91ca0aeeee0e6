/*
 * Singleton reward type built with code 22 that parcels itself as one placeholder int and returns
 * the same instance when read back.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object TheatreReward : RewardType(22) {
    @JvmField
    val CREATOR: Parcelable.Creator<TheatreReward> = object : Parcelable.Creator<TheatreReward> {
        override fun createFromParcel(parcel: Parcel): TheatreReward {
            // Reads the placeholder int to keep the parcel position aligned.
            parcel.readInt()
            return TheatreReward
        }

        override fun newArray(size: Int): Array<TheatreReward?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
