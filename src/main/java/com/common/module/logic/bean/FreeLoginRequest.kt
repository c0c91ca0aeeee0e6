/*
 * Login request that turns itself into JSON with Gson and then URL-encodes that JSON as UTF-8, so
 * it can be sent as a single parameter value.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName
import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

data class FreeLoginRequest(
    val uunique: String,
    /**
     * 当前时间戳，秒级
     */
    @SerializedName("unix_time")
    val unixTime: Int = (System.currentTimeMillis() / 1000).toInt(),
) {
    /**
     * encode(json,utf-8)
     */
    @Throws(UnsupportedEncodingException::class)
    fun toURlEncoder(): String {
        // The JSON keys follow SerializedName, so they read uunique and unix_time; encoding turns
        // spaces into plus signs.
        return URLEncoder.encode(Gson().toJson(this), "utf-8")
    }
}
