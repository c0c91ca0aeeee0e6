/*
 * Caches PackageManager lookups by context and package name, so repeated install checks and
 * package-info queries skip the system call. Both maps are static and entries are never removed,
 * so a stored result lasts for the life of the process. The application context is used whenever
 * it is available, so calls from different components of one app share cache entries.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageInfoCache {

    public final static Map<String, Boolean> installedCache = new ConcurrentHashMap<>();
    public final static Map<String, PackageInfo> packageCache = new ConcurrentHashMap<>();

    public static boolean isPackageInstalled(Context context, String packageName) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        String key = context.hashCode() + "@" + packageName;
        // The check and the put happen under one lock, so concurrent callers never query the same
        // key twice.
        synchronized (installedCache) {
            if (!installedCache.containsKey(key)) {
                try {
                    installedCache.put(key,
                            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS) != null);
                } catch (Throwable e) {
                    installedCache.put(key, Boolean.FALSE);
                }
            }
            return Boolean.TRUE.equals(installedCache.get(key));
        }
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0);
    }

    public static PackageInfo getSignedPackageInfo(Context context, String packageName) {
        return getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
    }

    public static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        // flags lead the key, so the same package fetched with 0 and with GET_SIGNATURES is cached
        // under two separate entries, "flags:hash@package".
        String key = flags + ":" + context.hashCode() + "@" + packageName;
        synchronized (packageCache) {
            if (!packageCache.containsKey(key)) {
                try {
                    // A failed lookup stores nothing, so null is returned and the lookup is tried
                    // again on the next call.
                    packageCache.put(key,
                            context.getPackageManager().getPackageInfo(packageName, flags));
                } catch (Throwable e) {
                    
                }
            }
            return packageCache.get(key);
        }
    }

    /**
     * Returns 0 when the app's own package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * Falls back to an empty string when the app's own package info cannot be read.
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context, context.getPackageName());
        return packageInfo != null ? packageInfo.versionName : "";
    }
}
