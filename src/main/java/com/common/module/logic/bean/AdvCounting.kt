/*
 * Request bean pairing atad_info with a Unix timestamp in seconds that defaults to construction
 * time; toURlEncoder gives URL-encoded UTF-8 JSON.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

import java.net.URLEncoder

data class AdvCounting(
    @SerializedName("atad_info")
    val atadInfo: String,
    @SerializedName("unix_time")
    val unixTime: Int = (System.currentTimeMillis() / 1000).toInt()
) {
    fun toURlEncoder() = URLEncoder.encode(Gson().toJson(this), "utf-8")
}
