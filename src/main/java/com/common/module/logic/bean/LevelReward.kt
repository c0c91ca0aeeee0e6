/*
 * Singleton reward type with code 2 and the pass_red_packet key; it parcels as one discarded Int,
 * so unparceling returns the same object.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

object LevelReward : RewardType(2, "pass_red_packet") {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * JvmField exposes CREATOR as the static field Android looks up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LevelReward> = object : Parcelable.Creator<LevelReward> {
        override fun createFromParcel(parcel: Parcel): LevelReward {
            // Reading the Int skips the placeholder written by writeToParcel before the singleton
            // is returned.
            parcel.readInt()
            return LevelReward
        }

        override fun newArray(size: Int): Array<LevelReward?> {
            return arrayOfNulls(size)
        }
    }
}
