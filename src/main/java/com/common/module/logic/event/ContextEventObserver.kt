package com.common.module.logic.event

import androidx.lifecycle.Observer
import com.bytedance.sdk.commonsdk.biz.proguard.y9.a
import com.bytedance.sdk.commonsdk.biz.proguard.y9.b
import com.bytedance.sdk.commonsdk.biz.proguard.y9.c_2
import com.bytedance.sdk.commonsdk.biz.proguard.y9.d
import com.bytedance.sdk.commonsdk.biz.proguard.y9.e
import com.bytedance.sdk.commonsdk.biz.proguard.y9.f
import java.lang.ref.WeakReference

class ContextEventObserver(listener: c_2) : Observer<b> {

    @JvmField
    val listenerRef = WeakReference(listener)

    override fun onChanged(value: b) {

        val listener = listenerRef.get() ?: return

        when (value) {
            is e -> {
                listener.n(value)
            }
            is d -> {
                listener.o()
            }
            is f -> {
                listener.l()
            }
            is a -> {
                listener.m()
            }
            else -> {}
        }
    }

}
