/*
 * Pairs the key and iv strings that AesCipher.encrypt passes on.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto

class CipherKey(val key: String, val iv: String)
