/*
 * Backs a single-choice task picker and submits the chosen option. loadOptions appends options and
 * checks the first; selectOption moves the check mark and republishes the list; confirmMission
 * sends the checked option's value and sets submitSuccess to true on success.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.MissionTypeRequest
import com.common.module.logic.bean.TaskOption
import com.hebcd.cdxt.R

class MissionTypeViewModel : BaseViewModel() {
    private val taskOptions = ArrayList<TaskOption>()

    val taskOptionsLiveData = MutableLiveData<List<TaskOption>>()

    val submitSuccess = MutableLiveData(false)

    /**
     * Clears every flag, then checks only the one at index; an out-of-range index leaves none
     * checked.
     */
    fun selectOption(index: Int) {
        taskOptions.forEachIndexed { i, item ->
            item.isChecked = false
            if (i == index) {
                taskOptions[i].isChecked = true
            }
        }
        // Publishes the same mutable list instance each time, not a copy.
        taskOptionsLiveData.value = taskOptions
    }

    fun confirmMission() {
        launchCoroutine {
            // selectOption keeps at most one item checked, so lastOrNull finds that one or null.
            val value = taskOptions.lastOrNull { it.isChecked }?.value
            if (value == null) {
                showToast(R.string.toast_not_check_mission_item)
                return@launchCoroutine
            }
            val req = MissionTypeRequest(taskValue = value)
            val result = Repository.taskSelect(req)
            result.onSuccess {
                submitSuccess.value = true
            }.onFailure {
                handleDefaultError("missionType", it)
            }
        }
    }

    fun loadOptions(list: List<TaskOption>) {
        // Appends, so a second call keeps the earlier options and still checks index 0.
        taskOptions.addAll(list)
        selectOption(0)
    }
}
