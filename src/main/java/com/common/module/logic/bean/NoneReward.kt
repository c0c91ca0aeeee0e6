/*
 * Singleton RewardType built with 0 that parcels as a single int. Reading it back returns this
 * same object, not a new instance.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 没有奖励的类型
 */
object NoneReward : RewardType(0), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1 holds no data. createFromParcel reads it and discards it only to keep the Parcel
        // position aligned.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoneReward> {
        override fun createFromParcel(source: Parcel): NoneReward {
            source.readInt()
            return NoneReward
        }

        override fun newArray(size: Int): Array<NoneReward?> {
            return kotlin.arrayOfNulls<NoneReward>(size)
        }
    }
}
