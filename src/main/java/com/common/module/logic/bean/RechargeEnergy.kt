/*
 * Singleton RewardType with code 8 that parcels as a single int and unparcels back to the same
 * object.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 充值赠送体力
 */
object RechargeEnergy : RewardType(8) {
    @JvmField
    val CREATOR: Parcelable.Creator<RechargeEnergy> = object : Parcelable.Creator<RechargeEnergy> {
        override fun createFromParcel(parcel: Parcel): RechargeEnergy {
            // Reads and discards the int from writeToParcel, keeping the parcel aligned for any
            // values that follow.
            parcel.readInt()
            return RechargeEnergy
        }

        override fun newArray(size: Int): Array<RechargeEnergy?> {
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
