package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2
import com.google.gson.Gson

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

data class FreeLoginRequest(
    val uunique: String,
    /**
     * 当前时间戳，秒级
     */
    @c_2("unix_time")
    val unixTime: Int = (System.currentTimeMillis() / 1000).toInt(),
) {
    /**
     * encode(json,utf-8)
     */
    @Throws(UnsupportedEncodingException::class)
    fun toURlEncoder(): String {
        return URLEncoder.encode(Gson().toJson(this), "utf-8")
    }
}
