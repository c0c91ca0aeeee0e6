/*
 * Singleton reward of type 4 with key big_red_packet that can be written to a Parcel.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object BigReward : RewardType(4, "big_red_packet") {

    @JvmField
    val CREATOR = object : Parcelable.Creator<BigReward> {
        // Reads the placeholder int and returns the existing object, so no second instance is
        // created.
        override fun createFromParcel(parcel: Parcel) = BigReward.also {
            parcel.readInt()
        }

        override fun newArray(size: Int): Array<BigReward?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
