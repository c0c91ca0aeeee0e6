/*
 * Holds a current and a target count; without SerializedName, Gson uses the property names as JSON
 * keys.
 */
package com.common.module.logic.bean

data class VideoInfo(
    val currentAdv5Video: Int,
    val targetAdv5Video: Int
)
