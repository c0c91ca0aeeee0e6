/*
 * Gathers device and app identity values: a fingerprint of ABI lists and Build fields hashed by
 * Md5Encoder, the Android ID with rejected values mapped to "0", and the app's signing
 * certificates. verifySignature picks the certificate API by SDK level and hashes each certificate
 * into colon-separated uppercase hex through bytesToHex. It reports a mismatch as a failed Result
 * rather than throwing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import com.bytedance.sdk.commonsdk.biz.proguard.digest.Md5Encoder
import java.security.MessageDigest
import java.util.Locale

object DeviceInfoUtils {
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // Negative bytes sign-extend: -1 gives "ffffffff", which is cut to its last two digits
            // as "FF"; 10 gives "a", which is padded to "0A".
            var hexStr = Integer.toHexString(bytes[i].toInt())
            val hexStrLen = hexStr.length
            if (hexStrLen == 1) hexStr = "0$hexStr"
            if (hexStrLen > 2) hexStr = hexStr.substring(hexStrLen - 2, hexStrLen)
            sb.append(hexStr.uppercase(Locale.getDefault()))
            if (i < bytes.size - 1) sb.append(':')
        }
        return sb.toString()
    }

    fun getDeviceFingerprint(): String {
        var fingerprint = ""
        // sorted copies: sorting Build's arrays in place would reorder them for the whole process
        for (abi in Build.SUPPORTED_ABIS.sorted()) {
            fingerprint += abi
        }
        for (abi32 in Build.SUPPORTED_32_BIT_ABIS.sorted()) {
            fingerprint += abi32
        }
        for (abi64 in Build.SUPPORTED_64_BIT_ABIS.sorted()) {
            fingerprint += abi64
        }
        // The Build fields follow the ABI lists in a fixed order, so changing that order changes
        // every fingerprint.
        fingerprint += Build.MODEL
        fingerprint += Build.BOARD
        fingerprint += Build.PRODUCT
        fingerprint += Build.MANUFACTURER
        fingerprint += Build.HARDWARE
        fingerprint += Build.DEVICE
        return Md5Encoder.encryptMD5ToString(fingerprint)
    }

    fun getAndroidId(context: Context): String {
        return try {
            // A null result assigned to this non-null String throws NullPointerException, which is
            // caught below, so a missing ID also yields "0".
            val androidId: String = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            if (androidId == "9774d56d682e549c" || AesDecryptor.isAllZeros(androidId)) {
                error("获取android ID出现异常==$androidId")
            }
            androidId
        } catch (e: Exception) {
            e.printStackTrace()
            "0"
        }
    }


    @Suppress("DEPRECATION")
    @SuppressLint("PackageManagerGetSignatures")
    fun getLegacySignatures(context: Context): Array<Signature> {
        return context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures!!
    }

    @RequiresApi(Build.VERSION_CODES.P)
    fun getSigningCertificates(context: Context): Array<Signature> {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNING_CERTIFICATES,
        )
        val signingInfo: SigningInfo = packageInfo.signingInfo!!
        return if (signingInfo.hasMultipleSigners()) {
            signingInfo.apkContentsSigners
        } else {
            // With one signer the history list is used, so a certificate earlier in its rotation
            // chain can also match.
            signingInfo.signingCertificateHistory
        }
    }

    // 封装 校验逻辑
    fun verifySignature(context: Context, target: String) = runCatching {
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getSigningCertificates(context)
        } else {
            getLegacySignatures(context)
        }


        // "SHA" names SHA-1, so each digest has 20 bytes, e.g. "AB:CD:…" with 59 characters.
        // target must match this exact form.
        val signSha = signatures.map { signature ->
            MessageDigest.getInstance("SHA")
                .apply {
                    update(signature.toByteArray())
                }
                .digest().let(DeviceInfoUtils::bytesToHex)
        }
        if (signSha.contains(target).not()) {
            // Because of runCatching, callers receive Result.failure carrying the first computed
            // digest, or "empty" when no certificate was returned.
            throw SecurityException(signSha.firstOrNull() ?: "empty")
        }

    }
}
