/*
 * Null-safe check that returns true for a null or zero-length string.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util2;

public final class StringUtils {

    public static boolean isEmpty(String str) {
        return (str == null) || str.length() == 0;
    }


}
