/*
 * Singleton RewardType built with 6 that parcels as a single int. Reading it back returns this
 * same object instead of a new instance.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 金钱奖励类型
 */
object MoneyReward : RewardType(6), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The written 1 carries no data. createFromParcel reads it and drops it so the Parcel
        // position stays aligned.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<MoneyReward> {
        override fun createFromParcel(source: Parcel): MoneyReward {
            source.readInt()
            return MoneyReward
        }

        override fun newArray(size: Int): Array<MoneyReward?> {
            return kotlin.arrayOfNulls<MoneyReward>(size)
        }
    }
}
