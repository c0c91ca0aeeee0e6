/*
 * Runs the daily sign-in dialog, where signing in is earned by watching a rewarded video. A tap on
 * the receive button asks AdViewModel for an ad slot, unless an ad was shown too recently. The
 * slot reply comes back through the observed LiveData into onAdUnitReceived, which loads the
 * video, shows it, and on reward arrival sends a verification. When the video is closed with a
 * valid reward, DailySignViewModel.signIn runs. loadingState is set back to false on every load
 * error, show and show error, and markRewardTime runs after a load failure and after every close.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.banner.RewardVideoAds
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogDailySignBinding
import com.common.module.logic.bean.ADV5
import com.common.module.logic.bean.AdLoadRequest
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.DailySignReward
import com.common.module.logic.bean.QuizIndex
import com.common.module.logic.bean.RewardAcceptParams
import com.common.module.logic.bean.RewardAd
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.DailySignViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R

/**
 * 功能:每日签到Dialog
 *
 */
class DailySignDialog : FullScreenDialogFragment() {

    private val tag = DailySignDialog::class.simpleName

    internal val adViewModel: AdViewModel by viewModels()

    internal val dailySignViewModel : DailySignViewModel by viewModels()

    /**
     * Lazy, so the activity is only needed on first use in requestRewardAd; a failed cast there is
     * caught by that method's runCatching.
     */
    private val application by lazy { requireActivity().application as MApplication }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val binding = DialogDailySignBinding.inflate(inflater, container, false)
        // Using the view's lifecycle lets the binding's LiveData expressions stop updating once
        // the dialog's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        //订阅事件
        observeEvent(dailySignViewModel.state)
        observeEvent(adViewModel.state)
        bindViews(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than in onCreateView so the observers in subscribeData bind to a
        // view that already exists.
        subscribeData()
    }

    private fun bindViews(binding: DialogDailySignBinding) {
        binding.dailySignReceive.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            // The true argument is passed as is; the returned bean decides between loading an ad
            // and showing a wait toast.
            val adLoadBean = adViewModel.getAdLoadBean(true)
            if (adLoadBean.canLoadAd) {
                val adLoadType = RewardAd()
                adViewModel.loadAd(adLoadType, QuizIndex, DailySignReward)
            } else {
                // The wait time is formatted into the string, e.g. an interval of 30 fills the
                // toast_waiting placeholder with 30.
                val message = getString(R.string.toast_waiting, adLoadBean.interval)
                showToast(ToastMessage.of(message))
            }
        } })
        // Both close and not-receive dismiss while allowing state loss, so a tap after the
        // activity saved its state does not throw.
        binding.dialogClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.notReceive.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    /**
     * 订阅签到数据
     */
    private fun subscribeData() {
        launchCoroutine {
            // Each handler gets this dialog and is bound to viewLifecycleOwner, so it is detached
            // when the view is destroyed.
            dailySignViewModel.signInResult.observe(viewLifecycleOwner, SignInSuccessHandler(this@DailySignDialog))

            adViewModel.rewardAdUnitResult.observe(viewLifecycleOwner, AdUnitResponseHandler(this@DailySignDialog))

            adViewModel.loadingState.observe(viewLifecycleOwner, SignInResultHandler(this@DailySignDialog))
        }
    }

    /**
     * Only a RewardAd load type leads to a video request; other successful types are ignored
     * silently.
     */
    internal fun onAdUnitReceived(adUnitResponseBean: AdUnitResponseBean) {
        LogUtil.debug(tag, "获取到的广告位====$adUnitResponseBean")
        val result = adViewModel.getAdLoadRequest(adUnitResponseBean.adUnitId)
        if (result.isSuccess) {
            val adLoadRequest = result.getOrNull() as AdLoadRequest
            val adLoadType = adLoadRequest.adLoadType
            if (adLoadType is RewardAd) {
                requestRewardAd(adUnitResponseBean.adUnitId, adUnitResponseBean.customExtra)
            }
        }
        // A Result is either success or failure, so exactly one of the two branches above and
        // below runs.
        val error = result.exceptionOrNull()
        if (error != null) {
            adViewModel.showNullParamsToast()
        }
    }

    /**
     * 请求广告
     * 接口数据请求成功后，开始加载广告数据
     */
    private fun requestRewardAd(adUnitId: String, customExtra: String): Result<Unit> {
        // Any exception, including from requireContext or the application cast, is captured in the
        // returned Result instead of thrown.
        return runCatching {
            if (application.isShowAds()) {
                RewardVideoAds
                    .loadRewardVideoAd(requireContext(), adUnitId, customExtra,
                        object : AdLoadCallback {
                            override fun onError(code: String, message: String) {
                                adViewModel.reportError(ADV5, code, message, adUnitId)
                                // The reward time is marked even on failure, the same as after a
                                // closed video.
                                adViewModel.markRewardTime()
                                adViewModel.loadingState.value = false
                                val message =  getString(R.string.toast_load_ad_fail)
                                showToast(ToastMessage.of(message))
                            }

                            override fun success() {
                                showRewardVideo(adUnitId)
                            }
                        })
            } else {
                // When ads are not to be shown, a crash report is sent as well as a toast, but no
                // exception leaves the method.
                val error = RuntimeException(getString(R.string.bug_ad_sdk_null))
                CrashReporter.reportException(error)
                val message = getString(R.string.toast_ad_sdk_init_fail)
                showToast(ToastMessage.of(message))
            }
        }
    }

    /**
     * 展示领取奖励弹窗，并关闭当前弹窗
     */
    internal fun showRewardAcceptDialog(title: String, content: String, adUnitId: String) {
        val result = adViewModel.getAdLoadRequest(adUnitId)
        if (result.isSuccess) {
            val adLoadRequest = result.getOrNull() as AdLoadRequest
            // The title and content come from the caller; the reward type comes from the stored
            // load request for this ad unit.
            RewardAcceptDialog.newInstance(
                RewardAcceptParams(title, content, content, adLoadRequest.rewardType, 0)).showDialogFragment()
            dismiss()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Reached only when no load request is stored for adUnitId.
            adViewModel.handleDefaultError("adRequestParams", NullPointerException("广告请求参数为空"))
        }
    }

    /**
     * 展示广告
     * 奖励到达后，上报并请求验证
     */
    internal fun showRewardVideo(rewardAdId: String) {
        val activity = requireActivity()
        RewardVideoAds.showRewardVideoAd(activity,
            object : RewardShowCallback {
                override fun onShow(adInfo: String?) {
                    LogUtil.debug("rewardVideo", "show: ")
                    adInfo?.let { adViewModel.adInfoRepost(it) }
                    // Loading ends when the video actually appears, not when loading succeeds.
                    adViewModel.loadingState.value = false
                }

                override fun onRewardArrived(value: RewardInfo) {
                    LogUtil.debug("rewardVideo", "onRewardArrived: value===$value")
                    //验证激励的回调
                    val result = adViewModel.rewardAdUnitResult.value
                    if (result != null) {
                        val recordId = result.recordId
                        adViewModel.verifyReward(rewardAdId,value.ecpm,value.adn,
                            value.transactionId, recordId, null,value.customData)
                        // Called right after verifyReward, so the verify request uses the values
                        // just passed.
                        adViewModel.requestRewardVerify()
                    }
                }

                override fun onClose(rewardValid: Boolean) {
                    LogUtil.debug("rewardVideo", "close: ")
                    adViewModel.markRewardTime()
                    // The ad unit id from the slot reply is what signIn receives as its argument.
                    handleRewardResult(rewardAdId, rewardValid)
                }

                override fun onError(code: String?, message: String?) {
                    LogUtil.debug("rewardVideo", "error: ")
                    // Only loadingState is reset here; unlike a load error, no toast is shown and
                    // no reward time is marked.
                    adViewModel.loadingState.value = false
                }
            })
    }

    internal fun handleRewardResult(rewardAdId: String, rewardValid: Boolean) {
        if (rewardValid) {
            dailySignViewModel.signIn(rewardAdId)
        } else {
            val message = getString(R.string.toast_daily_sign_ad_fail)
            showToast(ToastMessage.of(message))
        }
    }
}
