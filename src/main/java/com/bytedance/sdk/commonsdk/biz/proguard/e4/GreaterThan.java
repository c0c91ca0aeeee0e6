/*
 * Tests left > right; a string on the left is parsed as a double.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.e4;

public final class GreaterThan {

    public static Object compare(Object left, Number right) {
        return Numbers.compare(Numbers.toNumber(left), right) > 0;
    }
}
