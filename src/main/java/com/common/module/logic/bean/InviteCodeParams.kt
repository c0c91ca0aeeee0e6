/*
 * Parcelable holder for one authorized invite code, written and read by hand as a single string.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable

data class InviteCodeParams(
    /**
     * 授权的邀请码
     */
    val authCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // authCode is non-null, so the string written here lets the read side assert non-null.
        out.writeString(authCode)
    }

    companion object CREATOR : Parcelable.Creator<InviteCodeParams> {
        override fun createFromParcel(parcel: Parcel): InviteCodeParams {
            // The assertion throws NullPointerException if the parcel holds null at this position.
            return InviteCodeParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InviteCodeParams?> {
            return arrayOfNulls(size)
        }
    }
}
