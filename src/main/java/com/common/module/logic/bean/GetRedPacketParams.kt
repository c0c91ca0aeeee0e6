/*
 * Parcelable holding one Int interval, parceled by hand so it can be passed between Android
 * components.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

data class GetRedPacketParams(
    val interval: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the interval is written, so createFromParcel must read back exactly one Int.
        out.writeInt(interval)
    }

    /**
     * The companion is named CREATOR, so it becomes the static field Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<GetRedPacketParams> {
        override fun createFromParcel(parcel: Parcel): GetRedPacketParams {
            return GetRedPacketParams(parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetRedPacketParams?> {
            return arrayOfNulls(size)
        }
    }
}
