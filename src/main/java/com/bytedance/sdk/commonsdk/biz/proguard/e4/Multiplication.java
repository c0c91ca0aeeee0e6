/*
 * Multiplies two numbers; whole operands stay whole.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e4;

public final class Multiplication {

    public static Number multiply(Number a, Number b) {
        if (Numbers.isWhole(a) && Numbers.isWhole(b)) {
            // 100000 * 100000 comes back as Long 10000000000, past int range.
            return Numbers.whole(a.longValue() * b.longValue(), a, b);
        }
        return Numbers.toDouble(a) * Numbers.toDouble(b);
    }
}
