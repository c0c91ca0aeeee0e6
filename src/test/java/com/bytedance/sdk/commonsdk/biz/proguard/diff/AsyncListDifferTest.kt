/*
 * Checks that an AsyncListDiffer, built from a config without a background executor set, runs diff
 * work on a pool thread that is neither the main thread nor the main-thread executor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diff

import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AsyncListDifferTest {

    /**
     * Strings count as the same item and the same content exactly when they are equal.
     */
    private val sameText = object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    @Test
    fun diffWorkRunsOnTheConfiguredBackgroundPoolNotTheMainThread() {
        // The adapter only gives the differ a target; nothing is submitted, so convert is never
        // called.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        // no background executor set: the config gets the shared pool
        val config = AsyncDifferConfig.Builder(sameText).build()
        val differ = AsyncListDiffer(adapter, config)

        assertSame(config.backgroundThreadExecutor, differ.backgroundExecutor)
        assertNotSame(differ.mainThreadExecutor, differ.backgroundExecutor)
        val thread = CompletableFuture<Thread>()
        // The task records the thread it ran on; get waits at most five seconds and fails the test
        // if the pool never runs it.
        differ.backgroundExecutor.execute { thread.complete(Thread.currentThread()) }
        assertNotSame(Looper.getMainLooper().thread, thread.get(5, TimeUnit.SECONDS))
    }
}
