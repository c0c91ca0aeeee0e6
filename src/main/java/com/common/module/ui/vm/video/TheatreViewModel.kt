/*
 * Loads the drama category list into a StateFlow of load states and starts the SDK login as soon
 * as the ViewModel is constructed. Because init calls loginTheatreInfo, loginJob is assigned
 * before any outside caller can read it. The paged drama list itself lives in a separate
 * ViewModel.
 */
package com.common.module.ui.vm.video

import com.bytedance.sdk.commonsdk.biz.proguard.theatre.TheatreRepository
import androidx.lifecycle.viewModelScope
import com.common.module.ui.vm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * 短剧分类数据
 * 短剧列表分页数据在 [TheatreListViewModel]
 */
class TheatreViewModel : BaseViewModel() {

    private val mutableLoadState = MutableStateFlow<LoadState>(LoadState.Idle)
    val loadState: StateFlow<LoadState> = mutableLoadState

    init {
        loginTheatreInfo()
    }

    // 密封类定义状态
    sealed class LoadState {
        object Idle : LoadState()
        object Loading : LoadState()
        data class Success(val categories: List<String>) : LoadState()
        data class Failed(val error: Throwable) : LoadState()
    }

    // 加载分类数据
    fun loadDjxData() {
        launchCoroutine {
            mutableLoadState.value = LoadState.Loading
            val result = TheatreRepository.getDjxCategory()
            // A Result is either success or failure, so exactly one of the two branches below sets
            // the final state after Loading.
            if (result.isSuccess) {
                mutableLoadState.value = LoadState.Success(result.getOrThrow())
            }
            result.exceptionOrNull()?.let {
                // The current value is ignored, so this acts the same as a plain assignment of
                // Failed.
                mutableLoadState.update { current -> LoadState.Failed(it) }
            }
        }
    }

    // 短剧 SDK 登录（含启动）的任务，页面等它结束再检查 SDK 是否启动
    lateinit var loginJob: Job
        private set

    fun loginTheatreInfo(){
        // Launched on viewModelScope, so the job is cancelled when the ViewModel is cleared.
        // Calling this again replaces the reference without cancelling the earlier job.
        loginJob = viewModelScope.launch {
            TheatreRepository.loginTheatreInfo()
        }
    }
}
