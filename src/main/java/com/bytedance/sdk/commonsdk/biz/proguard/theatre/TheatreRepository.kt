/*
 * Wraps the short-drama SDK and local preferences for the theatre screen. Login fetches signing
 * parameters over the network, stores them and starts the SDK with them. Category lists and paged
 * drama lists come through the lazily created SDK service. Unlock timestamps are read and written
 * on the IO dispatcher.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.theatre

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.bytedance.sdk.commonsdk.biz.proguard.error.Network
import com.bytedance.sdk.commonsdk.biz.proguard.sign.SignParamStore
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.common.module.logic.bean.SignParam
import com.common.module.logic.bean.TheatreRequest
import com.common.module.logic.bean.VideoLoginRequest
import com.common.module.logic.repository.paging.TheatrePagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object TheatreRepository {

    /**
     * Reads the stored unlock time off the main thread; setTheatreCountDown writes the same value.
     */
    suspend fun getLastTheatreUnlockTime() = withContext(Dispatchers.IO) {
        AppPreferences.getTheatreUnlockTime()
    }

    /**
     * Created on first access and shared by the category request and every paging source.
     */
    private val service by lazy { DJXSdk.service() }

    /**
     * 获取签名参数信息
     */
    suspend fun loginTheatreInfo(): Result<Unit> {
        // Any throw becomes a failed Result, including a null login response hitting the !!. The
        // parameters are saved before the SDK starts, so they stay stored even if the start fails.
        return runCatching {
            val result = Network.videoLogin(VideoLoginRequest("2.0"))
            SignParamStore.save(result!!.signParam)
            startDjx(result.signParam)
        }
    }

    /**
     * 用签名参数启动短剧 SDK，等到启动结果返回
     */
    private suspend fun startDjx(param: SignParam): Boolean = suspendCancellableCoroutine { continuation ->
        DJXSdk.start(param.ouid, param.timestamp, param.nonce, param.sign) { success, _ -> continuation.resume(success) }
    }

    /**
     * 进入时间
     */
    suspend fun setTheatreCountDown(timeStamp: Long) {
        withContext(Dispatchers.IO) {
            AppPreferences.setTheatreUnlockTime(timeStamp)
        }
    }

    /**
     * 短剧分类
     */
    suspend fun getDjxCategory(): Result<ArrayList<String>> {
        return runCatching {
            suspendCancellableCoroutine { continuation ->
                service.requestDramaCategoryList(object : IDJXService.IDJXCallback<MutableList<String>> {
                    override fun onError(error: DJXError) {
                        // The SDK error is rethrown as an Error, which runCatching turns into a
                        // failed Result.
                        continuation.resumeWithException(Error(error.msg))
                    }

                    override fun onSuccess(categories: MutableList<String>?, others: DJXOthers?) {
                        val list = arrayListOf<String>()
                        // A fixed first entry is added only when categories exist: [A, B] gives
                        // [fixed, A, B], while a null or empty list gives an empty result.
                        if (!categories.isNullOrEmpty()) {
                            list.add("推荐")
                            list.addAll(categories)
                        }
                        continuation.resume(list)
                    }
                })
            }
        }
    }

    /**
     * Flow 分页数据
     */
    fun getDramaPagingFlow(req: MutableLiveData<TheatreRequest>): Flow<PagingData<DJXDrama>> {
        // 请求参数变化时换一个新的分页数据源
        return req.asFlow().flatMapLatest { request ->
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = { TheatrePagingSource(service, request) }
            ).flow
        }
    }
}
