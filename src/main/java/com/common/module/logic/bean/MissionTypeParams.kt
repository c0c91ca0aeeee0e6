/*
 * Carries a list of task options and an intro link through a Parcel. The writer and the reader use
 * one fixed order: the option count, then each option, then the link. Any change to one side must
 * also be made to the other.
 */
package com.common.module.logic.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * 任务参数
 */
data class MissionTypeParams(
    val options: List<TaskOption>,
    val introLink: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many options to read. An empty list
        // writes 0, and no options are read back.
        out.writeInt(this.options.size)
        this.options.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(this.introLink)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MissionTypeParams> {
            override fun createFromParcel(source: Parcel): MissionTypeParams {
                val size = source.readInt()
                val options = ArrayList<TaskOption>(size)
                repeat(size) {
                    options.add(parcelableCreator<TaskOption>().createFromParcel(source))
                }

                // The link is read last because writeToParcel writes it after every option.
                return MissionTypeParams(options, source.readString()!!)
            }

            override fun newArray(size: Int): Array<MissionTypeParams?> {
                return kotlin.arrayOfNulls<MissionTypeParams>(size)
            }
        }
    }
}
