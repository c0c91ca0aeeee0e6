/*
 * Is a Kotlin zero-argument property reference bound to a receiver; reading its value invokes the
 * reflected getter with no arguments and returns its result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.df;

import kotlin.jvm.internal.PropertyReference0;

public class FieldGetterValue extends PropertyReference0 {
    public FieldGetterValue(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return getGetter().call();
    }
}
