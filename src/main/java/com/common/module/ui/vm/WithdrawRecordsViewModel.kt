/*
 * Fetches records from Repository in pages of pageSize. Every loaded item is kept in records,
 * while recordsLiveData receives only the latest batch. loadMoreRecords appends the next page, and
 * refresh restarts at page 1.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.Record
import com.common.module.logic.bean.RecordRequestBean
import kotlinx.coroutines.launch

class WithdrawRecordsViewModel : BaseViewModel() {

    var page = 0
        private set
    private val pageSize = 15
    val recordsLiveData = MutableLiveData<List<Record>>()
    val records = ArrayList<Record>()

    fun loadMoreRecords() {
        viewModelScope.launch {
            // Advanced before the request, so starting from 0 the first call asks for page 1; a
            // failure undoes it so a retry asks for the same page.
            page++
            val bean = RecordRequestBean(page, pageSize)
            val result = Repository.records(bean)
            result.onSuccess {
                records.addAll(it)
                recordsLiveData.value = it
            }
            result.exceptionOrNull()?.let { e ->
                page--
                handleDefaultError("records", e)
            }
        }
    }
    fun refresh() {
        viewModelScope.launch {
            page = 1
            val bean = RecordRequestBean(page, pageSize)
            val result = Repository.records(bean)
            result.onSuccess {
                // Cleared only on success, so a failed refresh keeps the old list even though page
                // is already 1.
                records.clear()
                records.addAll(it)
                recordsLiveData.value = it
            }
            result.exceptionOrNull()?.let { e ->
                handleDefaultError("records", e)
            }
        }
    }
}
