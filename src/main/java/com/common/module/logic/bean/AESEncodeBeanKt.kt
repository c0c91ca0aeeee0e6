/*
 * Turns a bean into an encrypted request: Gson serializes it to JSON, the JSON is URL-encoded as
 * UTF-8, and Encryptor encrypts that text.
 */
@file:JvmName("AESEncodeBeanKt")

package com.common.module.logic.bean

import cipher.data.codec.Encryptor

import com.bytedance.sdk.commonsdk.biz.proguard.util.BaseRuntimeException
import com.google.gson.Gson

import java.net.URLEncoder

/**
 * Throws MessageRuntimeException when encoding or encryption yields nothing, and reports two
 * system properties in the encryption case.
 */
internal fun AESEncodeBean.aesEncode(): EncryptDataRequestBean {
    val jsonStr = toURlEncoder()
    if (jsonStr.isNullOrEmpty()) {
        throw BaseRuntimeException.MessageRuntimeException("jsonStr is empty")
    }
    val str = Encryptor.encrypt(jsonStr)
    if (str.isNullOrEmpty()) {
        val property = System.getProperty("quz.ut")
        val property2 = System.getProperty("quz.ac")
        throw BaseRuntimeException.MessageRuntimeException("ut===$property,ac===$property2")
    }

    return EncryptDataRequestBean(str)
}

fun AESEncodeBean.toURlEncoder() = URLEncoder.encode(Gson().toJson(this), "utf-8")
