/*
 * Describes which theatre result screen to open (a keyword search, history or collection), each
 * giving a title string resource and an optional menu resource, with only History supplying a
 * menu. Every case implements Parcelable by hand, writing and reading the same values in the same
 * order so it can be rebuilt from a Parcel.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import com.hebcd.cdxt.R

sealed class TheatreResultParams(@StringRes val title: Int, @MenuRes val menu: Int?) :
    Parcelable {
    data class Search(val keyWord: String) : TheatreResultParams(R.string.theatre_search_title, null) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Search> = object : Parcelable.Creator<Search> {
                override fun createFromParcel(parcel: Parcel): Search {
                    // Reads the one string writeToParcel wrote; the !! throws if that string is
                    // null.
                    return Search(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Search?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(keyWord)
        }
    }

    object History : TheatreResultParams(R.string.theatre_history_title, R.menu.menu_collection) {
        @JvmField
        val CREATOR: Parcelable.Creator<History> = object : Parcelable.Creator<History> {
            override fun createFromParcel(parcel: Parcel): History {
                // Consumes the placeholder int from writeToParcel to keep the parcel aligned, then
                // returns the single shared instance, so identity survives the round trip.
                parcel.readInt()
                return History
            }

            override fun newArray(size: Int): Array<History?> {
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

    object Collection : TheatreResultParams(R.string.theatre_collection_title, null) {
        @JvmField
        val CREATOR: Parcelable.Creator<Collection> = object : Parcelable.Creator<Collection> {
            override fun createFromParcel(parcel: Parcel): Collection {
                parcel.readInt()
                return Collection
            }

            override fun newArray(size: Int): Array<Collection?> {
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
}
