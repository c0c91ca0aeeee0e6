/*
 * Fixes the key size at 32 bytes for the AES-based cipher base class.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.crypto

class AesCipher(key: String, iv: String) : AbstractCipher(key, iv, 32)
