/*
 * aesDecode passes encryptData to N.d, then decoder URL-decodes that result as UTF-8 and parses it
 * with Gson into the given class.
 */
package com.common.module.logic.bean

import c.q.n.N

import com.google.gson.Gson

import java.net.URLDecoder

//加密数据解密
fun <T> EncryptDataResponseBean.aesDecode(clazz: Class<T>): T {
    val decrypt = N.d(encryptData)
    return decrypt.decoder(clazz)
}

fun <T> String.decoder(clazz: Class<T>): T {
    val responseBeanStringJson = URLDecoder.decode(this, "utf-8")
    return Gson().fromJson(responseBeanStringJson, clazz)
}
