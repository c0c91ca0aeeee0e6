/*
 * Holds the state for a paged list of assist records, filtered by type and day, plus a detail
 * lookup for one record. updateDate fills the year, month and day fields and the date string, then
 * calls refresh, which reloads page 1. loadMoreRecords then fetches the next page with the same
 * type and date. recordList keeps every loaded record, while recordsLiveData carries only the
 * latest fetched list. Construction itself starts a load for the current day.
 */
package com.common.module.ui.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.AssistRecordDetailRequestBean
import com.common.module.logic.bean.AssistRecordDetailResponseBean
import com.common.module.logic.bean.AssistRecordingRequestBean
import com.common.module.logic.bean.RecordBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class AssistRecordingViewModel: BaseViewModel() {

    /**
     * Holds the 1-based number of the last requested page and stays 0 until the first refresh
     * coroutine runs.
     */
    var page = 0
        private set
    private val pageSize = 15

    val date = ObservableField<String>()

    val type = ObservableField(0)

    val recordId = ObservableField<String>()

    var userId = ""
        private set

    val recordsLiveData = MutableLiveData<List<RecordBean>>()

    val recordList = ArrayList<RecordBean>()

    val detailLiveData = MutableLiveData<AssistRecordDetailResponseBean>()

    val assistTotal = ObservableField(0)
    val assistCount = ObservableField(0)

    val year = ObservableField(0)
    val month = ObservableField(0)
    val day = ObservableField(0)

    init {
        updateDate(System.currentTimeMillis())
    }

    fun refresh() {
        viewModelScope.launch {
            page = 1
            // type must be non-null here or the !! throws inside the coroutine; its seeded 0
            // satisfies this.
            val bean = AssistRecordingRequestBean(type.get()!!, page, pageSize, date.get())
            Repository.assistRecording(bean).onSuccess {
                assistTotal.set(it?.assistTotal)
                assistCount.set(it?.assistCount)
                // Totals are written even when the record list is null; the list is only replaced
                // when one is present.
                it?.record?.let { list ->
                    recordList.clear()
                    recordList.addAll(list)
                    recordsLiveData.value = list
                }
            }.onFailure {
                handleDefaultError("assistRecording", it)
            }
        }

    }

    fun loadMoreRecords() {
        viewModelScope.launch {
            // The page is incremented before the request so the bean asks for the next page. The
            // failure branch decrements it, so a retry requests the same page again.
            page++
            val bean = AssistRecordingRequestBean(type.get()!!, page, pageSize, date.get())
            Repository.assistRecording(bean).onSuccess {
                assistTotal.set(it?.assistTotal)
                assistCount.set(it?.assistCount)
                it?.record?.let { list ->
                    recordList.addAll(list)
                    // Unlike refresh, only the newly fetched page is posted here, so observers see
                    // one page per update while recordList holds the full set.
                    recordsLiveData.value = list
                }
            }.onFailure {
                page--
                handleDefaultError("assistRecording", it)
            }
        }
    }

    fun updateDate(timeMills: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMills
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so month holds 0 for January.
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        this.year.set(year)
        this.month.set(month)
        this.day.set(day)

        val date = Date(timeMills)
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // This yyyy-MM-dd string is the date filter sent by refresh and loadMoreRecords.
        this.date.set(dateFormat.format(date))

        refresh()
    }

    fun assistCallback() {
        viewModelScope.launch {
            // recordId must be set before this call or the !! throws inside the coroutine.
            val bean = AssistRecordDetailRequestBean(recordId.get()!!, userId)
            Repository.assistCallback(bean).onSuccess {
                detailLiveData.value = it
            }.onFailure {
                handleDefaultError("assistCallback", it)
            }
        }
    }

}
