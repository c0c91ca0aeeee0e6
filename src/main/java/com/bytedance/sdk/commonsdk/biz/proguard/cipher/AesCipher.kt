/*
 * Encrypts text with a CipherKey's key and iv strings through the crypto package's keyed AES
 * cipher.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cipher

import com.bytedance.sdk.commonsdk.biz.proguard.crypto.CipherKey
import java.nio.charset.StandardCharsets
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.AesCipher as KeyedAesCipher

object AesCipher {
    /**
     * The text is turned into UTF-8 bytes before encryption.
     */
    fun encrypt(key: CipherKey, data: String): String =
        KeyedAesCipher(key.key, key.iv).encrypt(data, StandardCharsets.UTF_8)
}
