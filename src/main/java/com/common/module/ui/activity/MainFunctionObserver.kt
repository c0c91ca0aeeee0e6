package com.common.module.ui.activity

import androidx.lifecycle.Observer
import com.bytedance.sdk.commonsdk.biz.proguard.df.h
import com.bytedance.sdk.commonsdk.biz.proguard.qe.b

class MainFunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?>, h {
    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun getFunctionDelegate(): b<*> {
        return callback
    }

    override fun equals(other: Any?) = other is Observer<*> && other is h && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
