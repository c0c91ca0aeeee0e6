/*
 * Holds the main screen's state: an energy count, the current question index, the last reward type
 * and the fetched user and question data, all exposed to the UI as LiveData or MutableResult. Each
 * network action launches a coroutine in viewModelScope, calls Repository, and publishes a success
 * to its own holder or passes the failure to handleDefaultError. Answering relies on the shared
 * questions list and currentQuestionIndex, which getCurrentQuestion reads. The energy helpers all
 * act on the same energy LiveData that pick and the answer error path change.
 */
package com.common.module.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.common.module.logic.bean.AnswerRequestBean
import com.common.module.logic.bean.AnswerResponseBean
import com.common.module.logic.bean.NoticeMessageResponseBean
import com.common.module.logic.bean.PickResponseBean
import com.common.module.logic.bean.QuestionListResponseBean
import com.common.module.logic.bean.RewardPowerRequestBean
import com.common.module.logic.bean.RewardPowerResponseBean
import com.common.module.logic.bean.RewardType
import com.common.module.logic.bean.UserInitResponseBean
import com.common.module.logic.bean.VideoInfo
import com.hebcd.cdxt.R
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    val energy = MutableLiveData<Int>()
    private var currentQuestionIndex = 0
    private var rewardType: RewardType? = null
    // 题目索引超出题目列表时置为 true
    var reachedEnd = false
        private set
    val goldText: LiveData<String> = Repository.gold
    val redPacketText: LiveData<String> = Repository.redPacket
    val videoInfo: LiveData<VideoInfo> = Repository.videoInfo


    /**
     * Gives a failure holding a NullPointerException until singleRewardPower has stored a reward
     * type.
     */
    fun getRewardTypeResult(): Result<RewardType> = runCatching { rewardType!! }

    val userInitData = MutableLiveData<UserInitResponseBean?>()
    val questionListData = MutableLiveData<QuestionListResponseBean?>()
    /**
     * getCurrentQuestion indexes this list by currentQuestionIndex; while it is empty, getAnswer
     * sends no request.
     */
    val questions = ArrayList<QuestionListResponseBean.Questions>()

    val noticeResult = MutableResult<NoticeMessageResponseBean?>()
    val answerResult = MutableResult<AnswerResponseBean?>()
    val pickData = MutableLiveData<PickResponseBean?>()
    val rewardPowerResult = MutableResult<RewardPowerResponseBean?>()
    val allRewardPowerResult = MutableResult<RewardPowerResponseBean?>()

    fun getUserAndQuestionsData() {
        viewModelScope.launch {
            // Both requests start before either is awaited, so the wait is that of the slower one
            // rather than their sum.
            val userDataDeferred = async { Repository.initUserData() }
            val questionDataDeferred = async { Repository.getQuestionList() }

            val userResult = userDataDeferred.await()
            val questionResult = questionDataDeferred.await()

            // Neither value is published unless both calls succeed, so observers never see user
            // data without questions or the reverse.
            if (userResult.isSuccess && questionResult.isSuccess) {
                userResult.getOrNull()?.let { userInitData.value = it }
                questionResult.getOrNull()?.let { questionListData.value = it }
            } else {
                // The user error is reported first, and the question error only when the user call
                // succeeded.
                val error = userResult.exceptionOrNull()
                    ?: questionResult.exceptionOrNull()
                    ?: IllegalStateException("获取数据出错")
                handleDefaultError("userAndQuestions", error, R.string.toast_main_data_fail)
                // Waits five seconds and calls itself, which launches a new coroutine; this
                // retries until both succeed or viewModelScope is cancelled.
                delay(5000)
                getUserAndQuestionsData()
            }
        }
    }

    fun clearLocalData() {
        // Only calls Repository.enableLog; no state held in this view model is reset.
        Repository.enableLog()
    }

    /**
     * 获取能量
     */
    fun pick() {
        viewModelScope.launch {
            Repository.pick()
                .onSuccess { bean ->
                    setEnergy(bean.pickNumber)
                    pickData.value = bean
                }
                .onFailure { handleDefaultError("energy", it) }
        }
    }

    fun decrementEnergy() {
        // A null energy stays null, and there is no floor, so the value can go below zero;
        // isEnergyEmpty treats any value of 0 or less as empty.
        energy.value = energy.value?.let { it - 1 }
    }

    fun setCurrentQuestionIndex(index: Int) {
        // No bounds check here; an index past the end is handled in getCurrentQuestion.
        currentQuestionIndex = index
        LogUtil.debug("question", "当前答题数==== currentQuestionIndex $index")
    }

    fun getCurrentQuestionIndex(): Int = currentQuestionIndex

    fun singleRewardPower(rewardType: RewardType) {
        viewModelScope.launch {
            // Stored before the request, so getRewardTypeResult returns this type even if the
            // request fails.
            this@MainViewModel.rewardType = rewardType
            // A null type is sent as an empty string.
            val requestBean = RewardPowerRequestBean(rewardType.type ?: "")
            Repository.rewardPower(requestBean)
                .onSuccess { rewardPowerResult.value = it }
                .onFailure { handleDefaultError("singleRewardPower", it) }
        }
    }


    fun isEnergyEmpty(): Boolean {
        LogUtil.debug("energy", "userEnergyEmpty: ${(energy.value ?: 0) <= 0}")
        // An unset energy counts as 0, so it reports empty.
        return (energy.value ?: 0) <= 0
    }

    /**
     * 设置能量
     */
    fun setEnergy(value: Int) {
        energy.value = value
        LogUtil.debug("energy", "当前能量为${energy.value.toString()}")
    }

    fun allRewardPower() {
        viewModelScope.launch {
            val requestBean = RewardPowerRequestBean("all")
            Repository.rewardPower(requestBean)
                .onSuccess { allRewardPowerResult.value = it }
                .onFailure { handleDefaultError("allRewardPower", it) }
        }
    }

    /**
     * 重置能量
     */
    private fun resetEnergy() {
        energy.value = 0
    }

    fun getAnswer(item: String) {
        viewModelScope.launch {
            val currentQuestion = getCurrentQuestion() ?: return@launch
            // Whole seconds since the epoch, as a string; for example, 12345678 ms gives "12345".
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val requestBean = AnswerRequestBean(currentQuestion.id, item, timestamp)
            LogUtil.debug("question", "发送答案:  $requestBean")

            Repository.getAnswer(requestBean)
                .onSuccess { answerResult.value = it }
                .onFailure {
                    // On an energy error, energy is set to 0 first, so isEnergyEmpty then reports
                    // true.
                    if (it is ApiException.Energy) {
                        resetEnergy()
                    }
                    handleDefaultError("answer", it)
                }
        }
    }

    fun getCurrentQuestion(): QuestionListResponseBean.Questions? {
        val index = currentQuestionIndex
        return if (questions.isNotEmpty()) {
            if (questions.size > index) {
                questions[index]
            } else {
                reachedEnd = true
                questions[questions.size - 1]
            }
        } else {
            null
        }
    }

    fun getNoticeData() {
        viewModelScope.launch {
            Repository.notice()
                .onSuccess { noticeResult.value = it }
                .onFailure { handleDefaultError("notice", it) }
        }
    }
}
