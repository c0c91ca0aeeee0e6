/*
 * Gson-mapped wrapper whose notice may be null. Only the nested Notice implements Serializable.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NoticeMessageResponseBean(
    val notice: Notice?
) {
    /**
     * Each field maps from a snake_case JSON key: open_type, precis, pop_cover and web_link.
     */
    data class Notice(
        @SerializedName("open_type")
        val openType: Int,
        @SerializedName("precis")
        val precis: String,
        @SerializedName("pop_cover")
        val popCover: String,
        @SerializedName("web_link")
        val webLink: String
    ) : Serializable
}
