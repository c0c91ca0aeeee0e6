package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2
import com.google.gson.Gson

import java.net.URLEncoder

data class AdvCounting(
    @c_2("atad_info")
    val atadInfo: String,
    @c_2("unix_time")
    val unixTime: Int = (System.currentTimeMillis() / 1000).toInt()
) {
    fun toURlEncoder() = URLEncoder.encode(Gson().toJson(this), "utf-8")
}
