/*
 * Singleton reward type with code 19 that parcels as one placeholder Int, so unparceling always
 * returns the same object.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object GoodsAssist : RewardType(19) {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 1 carries no data; createFromParcel reads and discards it so the parcel position
        // stays aligned.
        out.writeInt(1)
    }

    /**
     * JvmField exposes CREATOR as a static field, which is where Android looks for it.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GoodsAssist> = object : Parcelable.Creator<GoodsAssist> {
        override fun createFromParcel(parcel: Parcel): GoodsAssist {
            parcel.readInt()
            return GoodsAssist
        }

        override fun newArray(size: Int): Array<GoodsAssist?> {
            return arrayOfNulls(size)
        }
    }
}
