package com.bytedance.sdk.commonsdk.biz.proguard.digest

import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils
import java.util.Locale

object Md5Encoder {
    // 大写十六进制 MD5
    fun encryptMD5ToString(data: String): String = HashUtils.hashHex(data).uppercase(Locale.ROOT)
}
