/*
 * Stores app settings and the user's session values as key-value pairs in one private
 * SharedPreferences file named by CONFIG_NAME. Each public getter or setter pairs a fixed key
 * constant with a private typed helper. Every helper fetches the store again through
 * getPreferences. Writes go through apply, so later reads in the process see the new value at once
 * while the disk write runs in the background. Getters give a fixed default when a key was never
 * written. For example, a device id reads "0" and a token reads "". Apart from the key constants,
 * the object holds no state of its own.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.userdb

import android.content.Context
import android.content.SharedPreferences
import com.hebcd.cdxt.MApplication

/**
 * App配置项, SharedPreferences
 */
object AppPreferences {


    fun setImei(imei: String) {
        putStringPref(PREF_USER_IMEI, imei)
    }

    fun setAdPlatform(adPlatform: String) {
        putStringPref(PREF_AD_PLATFORM, adPlatform)
    }

    fun setAdPlatformId(adPlatformId: String) {
        putStringPref(PREF_AD_PLATFORM_ID, adPlatformId)
    }

    fun setAppKey(appKey: String) {
        putStringPref(PREF_AD_PLATFORM_KEY, appKey)
    }

    /**
     * Returns the built-in fallback platform string until setAdPlatform has stored a value.
     */
    fun getAdPlatform(): String {
        return getStringPref(PREF_AD_PLATFORM, "gromore")
    }

    fun getAdPlatformId(): String {
        return getStringPref(PREF_AD_PLATFORM_ID, "YOUR_AD_PLATFORM_ID")
    }

    /**
     * The return type is nullable, yet getStringPref never yields null, so callers get "" when no
     * key was saved.
     */
    fun getAdPlatformKey(): String? {
        return getStringPref(PREF_AD_PLATFORM_KEY, "")
    }

    /**
     * Returns "0", not null or "", while no id has been stored; getImei and getOaid follow the
     * same rule.
     */
    fun getAndroidId(): String? {
        return getStringPref(PREF_USER_ANDROID_ID, "0")
    }

    /**
     * 获取配置项
     */
    fun getBooleanPref(key: String, defaultValue: Boolean?): Boolean {
        // The default is unwrapped with !!, so passing null throws NullPointerException; both
        // callers here pass false.
        return getPreferences().getBoolean(key, defaultValue!!)
    }

    /**
     * 获取 IMEI
     */
    fun getImei(): String? {
        return getStringPref(PREF_USER_IMEI, "0")
    }

    /**
     * 获取int配置
     */
    fun getIntPref(key: String, defaultValue: Int): Int {
        return getPreferences().getInt(key, defaultValue)
    }

    /**
     * A result of 0 means no unlock time has been saved yet.
     */
    fun getTheatreUnlockTime(): Long {
        return getLongPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_THEATRE_UNLOCK_TIME,
            0
        )
    }

    /**
     * Get long config
     */
    fun getLongPref(key: String, defaultValue: Long): Long {
        return getPreferences().getLong(key, defaultValue)
    }

    /**
     * 获取 OAID
     */
    fun getOaid(): String? {
        return getStringPref(PREF_USER_OAID, "0")
    }

    /**
     * Returns "" when no token was saved, and also after setGatewayRefreshToken(null), which
     * removes the key.
     */
    fun getGatewayRefreshToken(): String {
        return getStringPref(PREF_GATEWAY_REFRESH_TOKEN, "")
    }

    /**
     * Android hands back the same SharedPreferences instance for the same name within a process,
     * so fetching it on every call does not reread the file.
     */
    private fun getPreferences(): SharedPreferences {
        val preferences: SharedPreferences =
            MApplication.application.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
        return preferences
    }

    /**
     * Get string config
     */
    private fun getStringPref(key: String, defaultValue: String): String {
        // getString's result is nullable in Kotlin's view; the check below narrows it so the
        // method can promise a non-null String.
        var value = getPreferences().getString(key, defaultValue)
        if (value == null) {
            value = defaultValue
        }
        return value
    }

    fun getUserCode(): String {
        return getStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_USER_CODE,
            ""
        )
    }

    /**
     * Until setUserIcon stores a URL, the result is a file URI pointing into the app's bundled
     * assets.
     */
    fun getUserIcon(): String {
        return getStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_USER_ICON,
            "file:///android_asset/default_icon.webp"
        )
    }

    /**
     * A result of 0 means no gateway user id has been stored.
     */
    fun getGatewayUserId(): Int {
        return getIntPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_GATEWAY_USER_ID,
            0
        )
    }

    /**
     * Passing null removes the key, because putStringPref hands null to putString.
     */
    fun setGatewayRefreshToken(value: String?) {
        putStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_GATEWAY_REFRESH_TOKEN,
            value
        )
    }

    fun setGatewayToken(value: String?) {
        putStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_GATEWAY_TOKEN,
            value
        )
    }

    fun setUserCode(userCode: String) {
        putStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_USER_CODE,
            userCode
        )
    }

    fun setUserIcon(iconUrl: String) {
        putStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_USER_ICON,
            iconUrl
        )
    }

    fun getUserPhone(): String {
        return getStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_USER_PHONE,
            ""
        )
    }

    fun setAndroidId(androidId: String) {
        putStringPref(PREF_USER_ANDROID_ID, androidId)
    }

    fun setGatewayUserId(id: Int) {
        putIntPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_GATEWAY_USER_ID,
            id
        )
    }

    /**
     * Is log output enabled
     */
    fun isLogOpen(): Boolean {
        // Reads false until setLogOpen runs, and no method in this object writes false back.
        return getBooleanPref(PREF_LOG_OPEN, false)
    }

    /**
     * Is user agree agreement
     */
    fun isUserAgreed(): Boolean {
        return getBooleanPref(PREF_USER_AGREED, false)
    }

    /**
     * Enable log output
     */
    fun setLogOpen() {
        putBooleanPref(PREF_LOG_OPEN, true)
    }

    /**
     * Apply config
     */
    private fun putBooleanPref(key: String, value: Boolean?) {
        // The value is unwrapped with !!, so null throws NullPointerException; both callers here
        // pass true.
        getPreferences().edit().putBoolean(key, value!!).apply()
    }

    private fun putIntPref(key: String, value: Int) {
        getPreferences().edit().putInt(key, value).apply()
    }

    /**
     * Set theatre unlock time
     */
    fun setTheatreUnlockTime(unlockTime: Long) {
        putLongPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_THEATRE_UNLOCK_TIME,
            unlockTime
        )
    }

    /**
     * Apply config
     */
    private fun putLongPref(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
    }

    /**
     * Set OAID
     */
    fun setOaid(oaid: String) {
        putStringPref(PREF_USER_OAID, oaid)
    }

    /**
     * Apply config
     */
    private fun putStringPref(key: String, value: String?) {
        // With SharedPreferences, putString(key, null) works like remove, so the matching getter
        // falls back to its default afterwards.
        getPreferences().edit().putString(key, value).apply()
    }

    /**
     * Set agreement agreed
     */
    fun setUserAgreed() {
        putBooleanPref(PREF_USER_AGREED, true)
    }

    fun setUserPhone(phone: String) {
        putStringPref(
            com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences.PREF_USER_PHONE,
            phone
        )
    }

    /**
     * Every key lives in this one file, so renaming it makes all getters return their defaults,
     * because the old file is no longer read.
     */
    private const val CONFIG_NAME = "config"

    private const val PREF_USER_AGREED = "user_agree"

    private const val PREF_USER_ICON = "user_icon"

    private const val PREF_GATEWAY_TOKEN = "gateway_token"

    private const val PREF_GATEWAY_REFRESH_TOKEN = "gateway_refresh_token"

    /**
     * App
     */
    private const val PREF_AD_PLATFORM = "ad_platform"

    private const val PREF_AD_PLATFORM_ID = "ad_platform_id" //gromore id platform_id

    private const val PREF_AD_PLATFORM_KEY = "ad_platform_key" //api key

    /**
     * User
     */
    private const val PREF_USER_IMEI = "user_imei"

    private const val PREF_USER_OAID = "user_oaid"

    private const val PREF_USER_ANDROID_ID = "user_androidid"

    private const val PREF_USER_CODE = "user_code"

    private const val PREF_GATEWAY_USER_ID = "gateway_user_id"

    private const val PREF_USER_PHONE = "user_phone"

    /**
     * Config
     */
    private const val PREF_LOG_OPEN = "open_log"

    private const val PREF_THEATRE_UNLOCK_TIME = "theatre_unlock_time"
}
