package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

import java.io.Serializable

class NoticeMessageResponseBean(
    val notice: Notice?
) {
    data class Notice(
        @c_2("open_type")
        val openType: Int,
        @c_2("precis")
        val precis: String,
        @c_2("pop_cover")
        val popCover: String,
        @c_2("web_link")
        val webLink: String
    ) : Serializable
}
