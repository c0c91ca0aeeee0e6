/*
 * Derives an AES key and IV from an identifier through chained MD5 and SHA-256 hex digests and
 * encrypts content with them; it also provides hex hashing and random strings. encryptParams feeds
 * lowercase input through hashHex several times and hands the result to CipherKey and AesCipher.
 * hashHex gets a fresh digest for every call from the factory objects below.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import com.bytedance.sdk.commonsdk.biz.proguard.cipher.AesCipher
import com.bytedance.sdk.commonsdk.biz.proguard.crypto.CipherKey
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object HashUtils {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
    )
    fun encryptParams(encryptId: String, content: String): Pair<String, String> {
        val keyLower = encryptId.lowercase()
        val md5Part = hashHex(keyLower)

        // Keeps the characters at indices 0, 3, 6 and so on, so "abcdefg" becomes "adg".
        val filteredKey = keyLower.filterIndexed { index, _ -> index % 3 == 0 }
        val filteredMd5Part = hashHex(filteredKey)

        val sha256Part = hashHex(keyLower, useMd5 = false)
        val keyHash = hashHex("$md5Part&&$filteredMd5Part&&$sha256Part")

        val key = keyHash.lowercase(Locale.ROOT)
        // The IV is the last 16 hex digits of the SHA-256 digest in upper case; the key is the
        // 32-digit combined MD5.
        val iv = sha256Part.takeLast(16).uppercase(Locale.ROOT)
        val secretKey = CipherKey(key, iv)
        val encrypted = AesCipher.encrypt(secretKey, content)

        return keyLower to encrypted
    }

    // a MessageDigest keeps state while it hashes: each call gets its own, as threads may hash at once
    fun getMd5Digest(): MessageDigest = Md5DigestFactory()

    fun getSha256Digest(): MessageDigest = Sha256DigestFactory()


    fun hashHex(value: String, useMd5: Boolean = true): String {
        return when (useMd5) {
            true -> getMd5Digest().digest(value.toByteArray())
                .let { BigInteger(1, it) }
                .toString(16)
                .padStart(32, '0')

            else -> getSha256Digest().digest(value.toByteArray())
                .let { BigInteger(1, it) }
                .toString(16)
                .padStart(64, '0')
        }
    }

    fun randomString(length: Int = 32): String {
        val secureRandom = SecureRandom()
        // A random number below 2^(5×length) never needs more than length base-36 digits, because
        // 36 exceeds 32; length 32 gives 160 bits.
        val string = BigInteger(length * 5, secureRandom).toString(36)
        // 填充不足长度
        return string.padStart(length, '0')
    }

}

private object Md5DigestFactory : () -> MessageDigest {
    override fun invoke(): MessageDigest = MessageDigest.getInstance("MD5")
}

private object Sha256DigestFactory : () -> MessageDigest {
    override fun invoke(): MessageDigest = MessageDigest.getInstance("SHA-256")
}
