/*
 * Wraps a BaseQuickAdapter with the executors taken from an AsyncDifferConfig and with a list
 * update callback that forwards changes to that adapter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * BRVAH的异步diff封装，支持主线程或后台线程计算
 *
 */
class AsyncListDiffer<T>(private val adapter: BaseQuickAdapter<T, *>, val config: AsyncDifferConfig<T>) {

    private val updateCallback: ListUpdateCallback = BrvahListUpdateCallback(adapter)
    /**
     * When the config gives no main executor, a Handler on the main looper runs the posted tasks
     * on the UI thread in the order they were posted.
     */
    internal val mainThreadExecutor: Executor = config.mainThreadExecutor ?: MainThreadExecutor()
    internal var backgroundExecutor: Executor = config.backgroundThreadExecutor

    private val listeners: MutableList<Any> = CopyOnWriteArrayList()


    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

}
