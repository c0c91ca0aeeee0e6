/*
 * Gson-mapped release info: app and version names, version number, download, update text and an
 * isForce flag kept as an Int. It is Serializable so it can be written whole.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewReleaseResponseBean(
    @SerializedName("app_name")
    val appName: String,
    @SerializedName("ver_name")
    val verName: String,
    @SerializedName("ver_number")
    val verNumber: Int,
    val download: String,
    @SerializedName("update_text")
    val updateText: String,
    @SerializedName("is_force")
    val isForce: Int
) : Serializable
