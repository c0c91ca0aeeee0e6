/*
 * Keeps the session values in memory for building request headers. Only token is volatile, and
 * only saveToken also writes to AppPreferences.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.session

import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.bytedance.sdk.commonsdk.biz.proguard.util.DeviceInfoUtils

/**
 * 会话信息: token、用户id、设备标识, 供请求头使用
 */
object SessionStore {
    @Volatile
    private var token = ""
    private var userId = 0
    private var userCode = ""
    private var imei = ""
    private var oaid = ""
    private var debug = false
    /**
     * Computed on first use and then kept for the life of the process.
     */
    private val fingerprint by lazy { DeviceInfoUtils.getDeviceFingerprint() }

    fun setToken(value: String) {
        token = value
    }

    fun saveToken(value: String) {
        token = value
        AppPreferences.setGatewayToken(value)
    }

    /**
     * No token gives an empty header value, and otherwise the header is "Bearer " followed by the
     * token.
     */
    fun getAuthorization(): String = if (token.isEmpty()) "" else "Bearer $token"

    fun setUserIds(id: Int, code: String) {
        userId = id
        userCode = code
    }

    fun setImei(value: String) {
        imei = value
    }

    fun setOaid(value: String) {
        oaid = value
    }

    // "0": IMEI/OAID 尚未读取
    fun getDeviceIdFlag(): String = if (imei.isEmpty() && oaid.isEmpty()) "0" else "1"

    /**
     * A non-empty OAID other than "0" is preferred, then such an IMEI, and then the fingerprint.
     * For example, an OAID of "0" with an empty IMEI gives the fingerprint.
     */
    fun getDeviceId(): String = oaid.takeIf { it.isNotEmpty() && it != "0" }
        ?: imei.takeIf { it.isNotEmpty() && it != "0" } ?: getUniqueKey()

    fun getUniqueKey(): String = fingerprint

    fun getAdnUnion(): String = AppPreferences.getAdPlatform()

    fun getAppId(): String = AppPreferences.getAdPlatformId()

    /**
     * A null key in preferences becomes an empty string.
     */
    fun getAppKey(): String = AppPreferences.getAdPlatformKey() ?: ""

    fun setDebug(value: Boolean) {
        debug = value
    }

    /**
     * Preferences are read on every call, so turning logging on there takes effect without calling
     * setDebug.
     */
    fun isDebug(): Boolean = debug || AppPreferences.isLogOpen()
}
