/*
 * Encrypts strings with a symmetric cipher and returns the result as Base64 text without line
 * breaks. The constructor turns the key and IV strings into bytes with the given charset, fits the
 * key to keySize bytes, and rejects any IV that is not 16 bytes long. Each encrypt call builds and
 * initializes a fresh Cipher from the stored key and IV, so calls share no cipher state.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto

import android.util.Base64
import com.bytedance.sdk.commonsdk.biz.proguard.codec.StringEncryptor
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

abstract class AbstractCipher(
    key: String,
    iv: String,
    keySize: Int,
    charset: Charset = StandardCharsets.UTF_8,
    private val algorithm: String = "AES",
    private val transformation: String = "AES/CBC/PKCS7Padding"
) : StringEncryptor {
    private val key = resizeKey(key.toByteArray(charset), keySize)
    private val iv = iv.toByteArray(charset)


    init {
        require(this.iv.size == 16) { "Wrong IV length: must be 16 bytes long" }
    }

    @Throws(Exception::class)
    override fun encrypt(data: String, charset: Charset): String {
        val cipher = createCipher(Cipher.ENCRYPT_MODE)
        return Base64.encodeToString(cipher.doFinal(data.toByteArray(charset)), Base64.NO_WRAP)
    }

    private fun createCipher(mode: Int): Cipher {
        // 使用新的IvParameterSpec实例
        val cipher = Cipher.getInstance(transformation)
        val secretKey = SecretKeySpec(key, algorithm)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(mode, secretKey, ivSpec)
        return cipher
    }

    companion object {
        /**
         * Pads with zero bytes or truncates the key to the requested size; for example, a 20-byte
         * key with size 32 gets 12 trailing zeros, and a 40-byte key keeps only its first 32
         * bytes.
         */
        private fun resizeKey(input: ByteArray, size: Int): ByteArray {
            if (input.size == size) return input
            if (input.size > size) return input.sliceArray(0 until size)
            val fixed = ByteArray(size)
            System.arraycopy(input, 0, fixed, 0, input.size)
            return fixed
        }
    }
}
