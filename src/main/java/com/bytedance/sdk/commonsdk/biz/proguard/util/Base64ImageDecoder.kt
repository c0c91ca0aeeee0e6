/*
 * Turns a Base64 string, optionally with a JPEG data-URI prefix, into a Bitmap; null input or
 * undecodable image bytes give null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object Base64ImageDecoder {
    /**
     * 将Base64编码的图像数据转换为Bitmap
     */
    fun decodeBase64Image(data: String?): Bitmap? {
        if (data == null) return null
        val genData = data.replace("data:image/jpeg;base64,", "")

        val decodedBytes = Base64.decode(genData, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
}
