/*
 * Parcelable holder of one flag.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 打开广告
 */
data class OpenAD(
    val isOpen: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A Parcel has no boolean write here, so the flag is stored as 1 or 0.
        out.writeInt(if (this.isOpen) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpenAD> {
            override fun createFromParcel(source: Parcel): OpenAD {
                // Any nonzero int reads as true, so a stored 1 gives isOpen = true and 0 gives
                // false.
                return OpenAD(source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<OpenAD?> {
                return kotlin.arrayOfNulls<OpenAD>(size)
            }
        }
    }
}
