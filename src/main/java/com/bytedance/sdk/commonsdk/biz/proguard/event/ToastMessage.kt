/*
 * A toast event that carries its text and a Toast duration constant. Both of and info give the
 * short duration, while error gives the long one.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event

import android.widget.Toast

/**
 * 提示消息
 */
class ToastMessage(val text: String, val duration: Int) : UiEvent() {
    companion object {
        fun of(text: String) = ToastMessage(text, Toast.LENGTH_SHORT)

        fun info(text: String) = ToastMessage(text, Toast.LENGTH_SHORT)

        fun error(text: String) = ToastMessage(text, Toast.LENGTH_LONG)
    }
}
