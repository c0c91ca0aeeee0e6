package com.bytedance.sdk.commonsdk.biz.proguard.e4;

public final class NumberEquality {

    // By value, whatever the boxes: 2 equals 2L and 2.0.
    public static boolean isEqual(Number a, Number b) {
        return Numbers.compare(a, b) == 0;
    }
}
