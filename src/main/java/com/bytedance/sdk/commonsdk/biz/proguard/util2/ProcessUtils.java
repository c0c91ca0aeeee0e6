/*
 * Finds the current process name and detects HarmonyOS, caching both results in static fields.
 * getProcessName first tries Application.getProcessName on API 28 and up, then
 * ActivityThread.currentProcessName through reflection, then /proc/<pid>/cmdline. It stops at the
 * first non-empty result, and any source that throws just falls through to the next one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util2;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.io.IoUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.reflect.Reflect;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    /**
     * Reused only when non-empty; a null or empty result makes the next call search all sources
     * again.
     */
    public static String processName;
    /**
     * -1 means not yet checked, 1 means HarmonyOS and 0 means not HarmonyOS; it is set by the
     * first isHarmonyOs call.
     */
    public static int harmonyState = -1;

    public static String readCmdline() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                    "iso-8859-1"));
            int c;
            StringBuilder processName = new StringBuilder();
            // cmdline holds arguments separated by NUL bytes, so reading stops at the first NUL
            // (read returns 0) or at end of file (-1), which keeps only the process name.
            // ISO-8859-1 maps each byte to exactly one char.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            
        } finally {
            IoUtils.close(cmdlineReader);
        }

        return null;
    }

    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getApplicationProcessName();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = getProcessNameFromActivityThread();
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = readCmdline();
        return processName;
    }

    public static String getProcessNameFromActivityThread() {
        String processName = null;
        try {
            processName = (String) Reflect.forName("android.app.ActivityThread").call("currentProcessName").get();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return processName;
    }

    public static String getApplicationProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return Application.getProcessName();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean isHarmonyOs() {
        if (harmonyState != -1) {
            return harmonyState == 1;
        }
        try {
            // The result depends only on whether this class can be loaded, and any failure counts
            // as not HarmonyOS.
            Class.forName("ohos.utils.system.SystemCapability");
            harmonyState = 1;
        } catch (Throwable e) {
            harmonyState = 0;
        }
        return harmonyState == 1;
    }
}
