/*
 * Image captcha response holding its capt_key and the capt_src image source.
 */
package com.common.module.logic.bean

import com.google.gson.annotations.SerializedName

data class ImgCodeResponseBean(
    @SerializedName("capt_key")
    val captKey: String,
    @SerializedName("capt_src")
    val captSrc: String
)
