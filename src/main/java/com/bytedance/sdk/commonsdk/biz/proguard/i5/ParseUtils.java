package com.bytedance.sdk.commonsdk.biz.proguard.i5;

public final class ParseUtils {

    // the default for null or text that is not a whole number
    public static int parseInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
