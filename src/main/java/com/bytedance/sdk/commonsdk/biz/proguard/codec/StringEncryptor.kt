/*
 * Declares encrypt, which takes text and a charset and returns a string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec

import java.nio.charset.Charset

interface StringEncryptor {
    fun encrypt(data: String, charset: Charset): String
}
