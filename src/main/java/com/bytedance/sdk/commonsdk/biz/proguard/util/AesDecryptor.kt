/*
 * Decrypts strings laid out as a marker character, a 32-character key field, a 16-character IV and
 * Base64 AES-CBC ciphertext. decryptContent slices these fields and hands them to decryptAes. Any
 * failure or rejected plaintext ends in the sentinel "0", while decryptAes itself yields an empty
 * string on error.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

@Suppress("AssignedValueIsNeverRead")
object AesDecryptor {

    // AES/CBC/PKCS7Padding
    fun decryptAes(content: String, secretKey: String, iv: String): String {
        try {
            val data = Base64.decode(content, Base64.NO_WRAP)
            val key = SecretKeySpec(secretKey.toByteArray(charset("utf-8")), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val ivSpec = IvParameterSpec(iv.toByteArray(charset("utf-8")))
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
            return cipher.doFinal(data)?.toString(Charsets.UTF_8) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    // 解密内容
    fun decryptContent(content: String): String {
        return try {
            // Input needs at least 49 characters with "3" first; otherwise "0" comes back without
            // a report.
            if (content.isEmpty() || content.length < 49 || !content.startsWith("3")) return "0"

            val sKey = content.substring(1, 33)
            // Swaps the two halves, so "3" followed by 16×A and 16×B gives a key of 16×B followed
            // by 16×A.
            val tempSecretKey = sKey.substring(16, 32) + sKey.substring(0, 16)
            val tempTimestamp = content.substring(33, 49)
            val encryptValue = content.substring(49, content.length)
            val value = decryptAes(
                content = encryptValue,
                secretKey = tempSecretKey,
                iv = tempTimestamp
            )
            //解密成功返回正常数据
            if (value.length > 5 && value != "9774d56d682e549c" && !isAllZeros(value)) {
                value
            } else {
                // error() throws IllegalStateException, which is caught below. An empty result
                // from a failed decryptAes also ends up here, because its length is not above 5.
                error("解密数据长度出现异常==$value")
            }
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            "0"
        }
    }

    fun isAllZeros(str: String): Boolean {
        for (c in str) {
            if (c != '0') {
                return false
            }
        }
        return true
    }
}
