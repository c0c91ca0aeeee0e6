package com.bytedance.sdk.commonsdk.biz.proguard.e4;

public final class Division {

    // Whole numbers divide as whole numbers (7 / 2 is 3, and a zero divisor throws
    // ArithmeticException); otherwise the quotient is a double.
    public static Number divide(Number a, Number b) {
        if (Numbers.isWhole(a) && Numbers.isWhole(b)) {
            return Numbers.whole(a.longValue() / b.longValue(), a, b);
        }
        return Numbers.toDouble(a) / Numbers.toDouble(b);
    }
}
