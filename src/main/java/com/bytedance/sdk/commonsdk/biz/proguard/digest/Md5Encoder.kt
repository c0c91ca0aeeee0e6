/*
 * Hashes text to a 32-character MD5 hex string, reading its bytes as UTF-8.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.digest

import java.security.MessageDigest

object Md5Encoder {
    // 大写十六进制 MD5; 每次新建 MessageDigest, 可在多个线程中调用
    fun encryptMD5ToString(data: String): String =
        MessageDigest.getInstance("MD5").digest(data.toByteArray()).joinToString("") { "%02X".format(it) }
}
