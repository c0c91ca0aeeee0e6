package com.bytedance.sdk.commonsdk.biz.proguard.df;

import com.bytedance.sdk.commonsdk.biz.proguard.qe.FunctionDelegate;

public interface FunctionAdapter {
    FunctionDelegate<?> getFunctionDelegate();
}
