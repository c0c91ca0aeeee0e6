/*
 * Singleton RewardType built with 3 and "line_red_packet" that parcels as a single int. Reading it
 * back yields this same object.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 在线红包
 */
object OnLineReward : RewardType(3, "line_red_packet"), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The written 1 carries no data. createFromParcel consumes it and returns the singleton,
        // so the Parcel position stays aligned.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<OnLineReward> {
        override fun createFromParcel(source: Parcel): OnLineReward {
            source.readInt()
            return OnLineReward
        }

        override fun newArray(size: Int): Array<OnLineReward?> {
            return kotlin.arrayOfNulls<OnLineReward>(size)
        }
    }
}
