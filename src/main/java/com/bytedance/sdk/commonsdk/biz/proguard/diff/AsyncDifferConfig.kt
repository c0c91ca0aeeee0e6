/*
 * Holds the executors and item callback that AsyncListDiffer uses, and builds them through the
 * nested Builder. The main-thread executor may be null, in which case AsyncListDiffer posts to the
 * main looper instead. The background executor is non-null once build returns, because it falls
 * back to a two-thread pool that is created once and kept in the companion object for every
 * Builder in the process.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 异步diff配置类
 *
 */
class AsyncDifferConfig<T> internal constructor(
    internal val mainThreadExecutor: Executor?,
    /**
     * 后台线程计算工作的异步diff
     */
    val backgroundThreadExecutor: Executor,
    /**
     * 比较前后item的对象回调
     */
    val diffCallback: DiffUtil.ItemCallback<T>
) {
    /**
     * Builder类用于构建[AsyncDifferConfig]
     *
     */
    class Builder<T> (private val diffCallback: DiffUtil.ItemCallback<T>) {
        private var backgroundExecutor: Executor? = null
        private var mainThreadExecutor: Executor? = null
        companion object {
            private val lock = Any()
            private var sharedExecutor: Executor? = null
        }

        /**
         * 构建[AsyncDifferConfig]的实例。
         * 未设置后台线程Executor时，使用共享的两线程固定线程池。
         *
         * @return 构建后的AsyncDifferConfig实例
         */
        fun build(): AsyncDifferConfig<T> {
            if (backgroundExecutor == null) {
                // The lock and the second null check inside it make sure that concurrent build
                // calls create the shared pool only once.
                synchronized(lock) {
                    if (sharedExecutor == null) {
                        sharedExecutor = Executors.newFixedThreadPool(
                            2
                        )
                    }
                }
                // Storing the pool here lets later build calls on this Builder skip the lock.
                backgroundExecutor = sharedExecutor
            }

            return AsyncDifferConfig(
                mainThreadExecutor, backgroundExecutor!!, diffCallback)
        }
    }
}
