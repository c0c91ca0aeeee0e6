package com.bytedance.sdk.commonsdk.biz.proguard.d4;

/**
 * Truth of an evaluated operand of && and ||.
 */
public final class BooleanUtils {

    // A Boolean is itself; any other value is true only when its text is "true" (a JSON string
    // value, for example). null is false.
    public static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value != null && "true".equalsIgnoreCase(value.toString());
    }
}
