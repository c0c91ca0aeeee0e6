/*
 * Is an interface for objects that expose an underlying Kotlin Function delegate.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.df;

import kotlin.Function;

public interface FunctionAdapter {
    Function<?> getFunctionDelegate();
}
