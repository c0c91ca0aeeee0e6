/*
 * Fetches the daily task list and exposes it read-only through missions.
 */
package com.common.module.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.Task
import kotlinx.coroutines.launch

class MissionViewModel : BaseViewModel() {

    private val mutableMissions = MutableLiveData<List<Task>>()
    val missions: LiveData<List<Task>> = mutableMissions

    /**
     * Each call starts a new request; success replaces the published list, while failure goes to
     * handleDefaultError and leaves the previous value unchanged.
     */
    fun loadMissionList() {
        viewModelScope.launch {
            val result = Repository.dailyTask()
            result.onSuccess {
                mutableMissions.value = it
            }.onFailure {
                handleDefaultError("mission", it)
            }
        }
    }

}
