package com.bytedance.sdk.commonsdk.biz.proguard.theatre

import androidx.lifecycle.MutableLiveData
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
import com.common.module.logic.bean.TheatreRequest
import com.common.module.logic.bean.VideoLoginRequest
import com.common.module.logic.repository.paging.TheatrePagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object TheatreRepository {

    suspend fun getLastTheatreUnlockTime() = withContext(Dispatchers.IO) {
        AppPreferences.getTheatreUnlockTime()
    }

    private val service by lazy { DJXSdk.service() }

    /**
     * 获取签名参数信息
     */
    suspend fun loginTheatreInfo(): Result<Unit> {
        return runCatching {
            val result = Network.videoLogin(VideoLoginRequest("2.0"))
            SignParamStore.save(result!!.signParam)
        }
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
                    override fun onError(p0: DJXError) {
                        continuation.resumeWithException(Error(p0.msg))
                    }

                    override fun onSuccess(p0: MutableList<String>?, p1: DJXOthers?) {
                        val list = arrayListOf<String>()
                        if (!p0.isNullOrEmpty()) {
                            list.add("推荐")
                            list.addAll(p0)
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
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { TheatrePagingSource(service, req.value!!) }
        ).flow
    }
}
