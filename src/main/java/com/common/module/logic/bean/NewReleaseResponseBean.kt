package com.common.module.logic.bean

import com.bytedance.sdk.commonsdk.biz.proguard.hb.c_2

import java.io.Serializable

data class NewReleaseResponseBean(
    @c_2("app_name")
    val appName: String,
    @c_2("ver_name")
    val verName: String,
    @c_2("ver_number")
    val verNumber: Int,
    val download: String,
    @c_2("update_text")
    val updateText: String,
    @c_2("is_force")
    val isForce: Int
) : Serializable
