/*
 * Keeps the current drama list request in LiveData and builds the paged drama flow from it once,
 * when the ViewModel is created. The repository receives the LiveData object itself, not a
 * snapshot of its value.
 */
package com.common.module.ui.vm.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.TheatreRepository
import com.bytedance.sdk.djx.model.DJXDrama
import com.common.module.logic.bean.TheatreRequest
import com.common.module.ui.vm.BaseViewModel
import kotlinx.coroutines.flow.Flow

class TheatreListViewModel : BaseViewModel() {
    // 当前的短剧列表请求参数
    val request : MutableLiveData<TheatreRequest> = MutableLiveData(TheatreRequest.default)
    // 分页数据流，缓存于 viewModelScope
    val pagingData: Flow<PagingData<DJXDrama>> = TheatreRepository.getDramaPagingFlow(request).cachedIn(viewModelScope)

    /**
     * Assigning through the value setter means this must be called on the main thread; use
     * postValue semantics elsewhere if a background caller is needed.
     */
    fun setRequest(request: TheatreRequest) {
        this.request.value = request
    }

}
