/*
 * Runs the ad and reward flow for the screens that use it. loadAd launches a load coroutine.
 * prepareReward and requestReward fetch reward details. verifyReward builds the verification
 * parameters, which requestRewardVerify posts with bounded retries. rewardAccept sends the reward
 * with its own fixed retry loop. Per-unit data is looked up in adRequestMap by ad unit id. Results
 * reach observers through the MutableResult fields. The calls must come in order: prepareReward
 * before requestReward, and verifyReward before requestRewardVerify, or the stored parameters are
 * stale or missing.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.bytedance.sdk.commonsdk.biz.proguard.util.HashUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.common.module.logic.bean.AdLoadBean
import com.common.module.logic.bean.AdLoadRequest
import com.common.module.logic.bean.AdLoadType
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.EncryptDataResponseBean
import com.common.module.logic.bean.ErrorType
import com.common.module.logic.bean.PageCode
import com.common.module.logic.bean.ReportRequestBean
import com.common.module.logic.bean.RewardAcceptRequestEncodeBean
import com.common.module.logic.bean.RewardRequestBean
import com.common.module.logic.bean.RewardResponseBean
import com.common.module.logic.bean.RewardType
import com.common.module.logic.bean.RewardVerifyRequestBean
import com.hebcd.cdxt.R
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 广告核心功能管理
 */
class AdViewModel : BaseViewModel() {

    /**
     * Maps an ad unit id to its load request. getAdLoadRequest, reportError, rewardAccept and
     * verifyReward read it, but this class never writes it, so the entries must be filled by code
     * with internal access.
     */
    internal val adRequestMap = HashMap<String, AdLoadRequest>()

    /**
     * 加载状态
     */
    val loadingState = MutableResult(false)

    /**
     * 默认广告加载方式
     */
    private val defaultLoadMode = 1

    /**
     * 默认奖励广告加载方式
     */
    private val defaultRewardMode = 1

    /**
     * 广告Id
     */
    val adUnitResult = MutableResult<AdUnitResponseBean>()

    /**
     * 激励广告Id
     */
    val rewardAdUnitResult = MutableResult<AdUnitResponseBean>()

    /**
     * 插屏广告Id
     */
    val interstitialAdUnitResult = MutableResult<AdUnitResponseBean>()

    /**
     * 开屏广告Id
     */
    val splashAdUnitResult = MutableResult<AdUnitResponseBean>()

    /**
     * 广告加密数据
     */
    val encryptDataResult = MutableResult<EncryptDataResponseBean>()

    /**
     * 奖励验证请求参数
     */
    internal val rewardVerifyRequest = MutableLiveData<RewardVerifyRequestBean>()

    /**
     * 奖励验证失败重试次数
     */
    private var rewardVerifyRetryCount = 0

    /**
     * 奖励验证失败最大重试次数
     */
    private val rewardVerifyMaxRetry = 5

    /**
     * 奖励详情
     */
    val rewardResult = MutableResult<RewardResponseBean>()

    /**
     * 奖励详情请求参数
     */
    private val rewardRequest = MutableLiveData<RewardRequestBean>()

    /**
     * 获取奖励失败重试次数
     */
    private var rewardRetryCount = 0

    /**
     * 获取奖励失败最大重试次数
     */
    private val rewardMaxRetry = 30

    /**
     * 奖励发送结果
     */
    val rewardAcceptResult = MutableResult<Boolean>()

    /**
     * 奖励发送接口最大重试数
     */
    internal val rewardAcceptMaxCount = 5

    /**
     * 加载广告
     * @param adLoadType 加载广告类型
     * @param rewardType 奖励广告触发入口类型
     */
    fun loadAd(adLoadType: AdLoadType, pageCode: PageCode, rewardType: RewardType) {
        // The loading flag is set synchronously from the load type, before the coroutine starts.
        loadingState.value = adLoadType.showLoadingDialog()
        // AdUnitLoadCoroutine is passed as the coroutine block and gets this view model so it can
        // publish to its result fields.
        viewModelScope.launch(block = AdUnitLoadCoroutine(adLoadType, pageCode, this, rewardType))
    }

    /**
     * 获取奖励详情
     */
    fun requestReward() {
        val rewardRequestValue = rewardRequest.value
        // A null value gives a null recordId, which is not 0, so the second clause is what catches
        // a missing request.
        if (rewardRequestValue?.recordId == 0 || rewardRequestValue == null) {
            loadingState.value = false
            handleDefaultError("reward", IllegalArgumentException("record=0 || value为null"))
            return
        }
        viewModelScope.launch(block = RewardCoroutine(rewardRequestValue, this))
    }

    /**
     * 是否可重试
     * true:可重试，false：达到最大可重试次数
     */
    fun canRetryReward(): Boolean {
        // With a maximum of 30, calls 1 to 30 return true while the count goes from 0 up to 30.
        // Call 31 returns false and resets the count to 0, so the next call starts a new cycle of
        // 30.
        return if (rewardRetryCount < rewardMaxRetry) {
            LogUtil.debug("getReward", "getRewardCanRetry: 奖励详情接口 重试次数=====$rewardRetryCount")
            rewardRetryCount++
            true
        } else {
            LogUtil.debug("getReward", "getRewardCanRetry:  奖励详情接口重试达到上限")
            rewardRetryCount = 0
            false
        }
    }

    /**
     * 奖励验证
     */
    fun requestRewardVerify() {
        viewModelScope.launch {
            // Every attempt, retries included, waits one second before calling the repository.
            delay(1000)
            // The !! throws inside the coroutine if verifyReward has not stored parameters yet.
            val result = Repository.rewardVerify(rewardVerifyRequest.value!!)
            if (result.isSuccess) {
                resetRewardVerifyRetry()
                encryptDataResult.value = result.getOrThrow()
            }
            // On success exceptionOrNull is null, so this block runs only on failure.
            result.exceptionOrNull()?.let {
                if (it is ApiException.Unknown) {
                    //此类错误在次数内重新请求
                    if (canRetryRewardVerify()) {
                        // Each retry launches a fresh coroutine. With a maximum of 5, an Unknown
                        // error allows 5 retries after the first attempt, 6 requests in total,
                        // before the error is handled.
                        requestRewardVerify()
                    } else {
                        handleDefaultError("rewardVerify", it)
                    }
                } else {
                    handleDefaultError("rewardVerify", it)
                }
            }
        }
    }

    /**
     * 错误上报
     * @param errType 错误类型
     * @param errCode 错误码
     * @param errMsg 错误信息
     */
    fun reportError(errType: ErrorType, errCode: String, errMsg: String, adUnitId: String) {
        viewModelScope.launch {
            // The entry name is the runtime class's simple name of the stored reward type, or a
            // fallback text when no request is stored for this unit.
            val rewardType = getAdLoadRequest(adUnitId).getOrNull()?.rewardType?.javaClass?.simpleName?:"广告触发入口为null"
            val extendInfo = "{\"enterName\": \"${rewardType}\",\"adUnitId\": \"${adUnitId}\"}"
            val requestBean = ReportRequestBean(errType.type, errCode, errMsg, extendInfo)
            Repository.report(requestBean)
        }
    }

    /**
     * 重置奖励验证重试次数
     */
    internal fun resetRewardVerifyRetry() {
        rewardVerifyRetryCount = 0
    }

    /**
     * 打开loading框
     */
    fun showLoading() {
        loadingState.value = true
    }

    /**
     * 关闭loading框
     */
    fun hideLoading() {
        loadingState.value = false
    }

    /**
     * 发送奖励，失败时按最大重试数重试
     */
    fun rewardAccept(adUnitId: String) {
        launchCoroutine {
            // getOrNull yields null when the unit has no stored request, because the lookup's !!
            // failure is caught by runCatching.
            val recordId = getAdLoadRequest(adUnitId).getOrNull()?.recordId
            if (recordId == null || recordId == 0) {
                rewardAcceptResult.value = false
                handleDefaultError("reward", IllegalArgumentException("record=0 || value为null"))
                return@launchCoroutine
            }
            // The timestamp is in seconds and is built once, so every attempt below sends the same
            // bean.
            val requestBean = RewardAcceptRequestEncodeBean(recordId, (System.currentTimeMillis() / 1000).toInt())
            var failure: Throwable? = null
            // Makes up to 5 attempts, each after a one-second delay. The first success returns
            // from the whole coroutine, and failure keeps only the latest error.
            repeat(rewardAcceptMaxCount) {
                delay(1000)
                val result = Repository.rewardAccept(requestBean)
                if (result.isSuccess) {
                    rewardAcceptResult.value = true
                    return@launchCoroutine
                }
                failure = result.exceptionOrNull()
            }
            rewardAcceptResult.value = false
            // Only the error from the last attempt is handled.
            failure?.let { handleDefaultError("rewardAccept", it) }
        }
    }

    /**
     * 是否可重试
     * true:可重试，false：达到最大可重试次数
     */
    internal fun canRetryRewardVerify(): Boolean {
        // Same counting as canRetryReward, but with a limit of 5. Calls 1 to 5 return true, and
        // call 6 returns false and resets the count.
        return if (rewardVerifyRetryCount < rewardVerifyMaxRetry) {
            LogUtil.debug("rewardVerify", "rewardVerifyCanRetry:  奖励验证接口 重试次数=====$rewardVerifyRetryCount")
            rewardVerifyRetryCount++
            true
        } else {
            LogUtil.debug("rewardVerify", "rewardVerifyCanRetry:奖励验证接口 重试次数达到上限 ")
            rewardVerifyRetryCount = 0
            false
        }
    }

    /**
     * 重置获取奖励失败重试次数
     */
    fun resetRewardRetry() {
        rewardRetryCount = 0
    }

    /**
     * 准备进行广告奖励相关
     */
    fun prepareReward(adUnitId: String) {
        // If the reward ad unit result has not arrived, rewardRequest keeps its previous value,
        // which requestReward may then use.
        val recordId = rewardAdUnitResult.value?.recordId
        if (recordId != null) {
            rewardRequest.value = RewardRequestBean(recordId, adUnitId)
        }
    }

    /**
     * 获取广告奖励验证参数
     * @param amount 广告奖励数量
     * @param transId 交易id
     */
    fun verifyReward(
        adUnitId: String,
        amount: String,
        adn: String,
        transId: String,
        filterPlacement: Int,
        placementId: String?,
        recallMsg: String?,
        sign: String=""
    ) {
        // Uses the source of the stored reward type, or -1 when no request is stored for this
        // unit.
        val rewardType= getAdLoadRequest(adUnitId).getOrNull()?.rewardType?.source ?: -1
        rewardVerifyRequest.value = RewardVerifyRequestBean(
            filterPlacement,
            transId,
            amount,
            sign,
            (System.currentTimeMillis() / 1000).toInt(),
            adn,
            rewardType,
            placementId,
            recallMsg
        )
    }

    fun adInfoRepost(adInfo: String) {
        launchCoroutine {
            // Each report is sent with a new value from HashUtils.randomString().
            Repository.adInfoReport(adInfo, HashUtils.randomString())
        }
    }

    /**
     * Delegates to Repository with no local state.
     */
    fun markRequestTime() {
        Repository.markRequestTime()
    }

    fun markRewardTime() {
        Repository.markRewardTime()
    }

    /**
     * 获取广告上报参数
     */
    fun getAdLoadBean(isAdUnitRequest: Boolean): AdLoadBean {
        return Repository.getAdLoadState(isAdUnitRequest)
    }

    /**
     * 获取广告请求参数
     */
    fun getAdLoadRequest(adUnitId: String): Result<AdLoadRequest> {
        return kotlin.runCatching {
            // A missing key makes !! throw a NullPointerException, which runCatching turns into a
            // failed Result instead of a crash.
            adRequestMap[adUnitId]!!
        }
    }

    /**
     * 空广告参数提示框
     */
    fun showNullParamsToast(){
        // Clears the loading flag before showing the error with its string resource.
        loadingState.value = false
        handleDefaultError("adRequestParams", NullPointerException("广告请求参数为空"), R.string.toast_null_params)
    }
}
