package com.bytedance.sdk.commonsdk.biz.proguard.e4;

/**
 * Widening shared by the arithmetic and comparisons: two whole numbers stay whole (Integer while
 * the result fits, else Long), anything else is worked as a double.
 */
final class Numbers {

    static boolean isWhole(Number number) {
        return number instanceof Integer || number instanceof Long
                || number instanceof Short || number instanceof Byte;
    }

    // A Float goes through its text, so the literal 0.1 stays 0.1 and not 0.10000000149.
    static double toDouble(Number number) {
        return number instanceof Float ? Double.parseDouble(number.toString()) : number.doubleValue();
    }

    static Number whole(long value, Number a, Number b) {
        if (a instanceof Long || b instanceof Long || value != (int) value) {
            return value;
        }
        return (int) value;
    }

    // The left side of a comparison may be a JSON string holding a number.
    static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        }
        return Double.parseDouble(value.toString());
    }

    static int compare(Number a, Number b) {
        if (isWhole(a) && isWhole(b)) {
            return Long.compare(a.longValue(), b.longValue());
        }
        return Double.compare(toDouble(a), toDouble(b));
    }
}
