/*
 * Digests a phone number as uppercase hex MD5 through Md5Encoder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.codec

import com.bytedance.sdk.commonsdk.biz.proguard.digest.Md5Encoder

/**
 * 手机号摘要 (MD5), 本地保存用于比对登录账号
 */
object PhoneCodec {
    fun encode(phone: String): String = Md5Encoder.encryptMD5ToString(phone)
}
