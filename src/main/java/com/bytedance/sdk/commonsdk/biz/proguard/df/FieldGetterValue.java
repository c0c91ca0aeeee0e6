package com.bytedance.sdk.commonsdk.biz.proguard.df;

import kotlin.jvm.internal.PropertyReference0;

public class FieldGetterValue extends PropertyReference0 {
    public FieldGetterValue(Object obj, Class<?> cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Object get() {
        // The value is read through getGetter on every call and is not cached here.
        return getGetter().call();
    }
}
