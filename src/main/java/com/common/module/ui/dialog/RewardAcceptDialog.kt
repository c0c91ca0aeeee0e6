/*
 * Shows a full-screen dialog that presents a reward and lets the user either claim it or try to
 * double it by watching a reward video. onCreateView inflates the binding, stores the record ID,
 * fills the themed center layout and starts an 8-second countdown. Until timerFinished becomes
 * true, both buttons only show a tip. onViewCreated then attaches handler objects to the view
 * models' LiveData and requests a top banner. Ad units reaching onAdUnitReady are sent to the
 * banner, native, interstitial or reward-video loader, and each ad's callbacks drive loading
 * state, reporting and the reward claim.
 */
package com.common.module.ui.dialog

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.InterstitialAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.NativeAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.banner.RewardVideoAds
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.util.createThemeFromAttr
import com.bytedance.sdk.commonsdk.biz.proguard.util.resolveThemeAttr
import com.common.module.databinding.DialogRewardAcceptNewBinding
import com.common.module.logic.bean.ADV10
import com.common.module.logic.bean.ADV5
import com.common.module.logic.bean.AdLoadRequest
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.AnswerReward
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.DailySignReward
import com.common.module.logic.bean.InterstitialFullAd
import com.common.module.logic.bean.NativeAd
import com.common.module.logic.bean.NoneReward
import com.common.module.logic.bean.QuizReward
import com.common.module.logic.bean.RewardAcceptParams
import com.common.module.logic.bean.RewardAd
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.RewardAcceptViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import kotlinx.coroutines.delay

class RewardAcceptDialog : FullScreenDialogFragment() {

    companion object {
        /**
         * 创建领取奖励弹窗实例。
         *
         * @param rewardAcceptParams 参数
         * @return 弹窗实例
         */
        fun newInstance(
            rewardAcceptParams: RewardAcceptParams
        ): RewardAcceptDialog = RewardAcceptDialog().apply {
            // The Parcelable is stored under "reward_accept_params", and rewardParams reads it
            // back under the same key, so the two strings must stay identical.
            arguments = Bundle().apply {
                putParcelable("reward_accept_params", rewardAcceptParams)
            }
        }

        /**
         * These module-internal accessors let code outside the class, such as the LiveData
         * handlers built in subscribeData, read the dialog's views, view models and params, and
         * set its timer flag, show toasts or toggle the waiting dialog.
         */
        internal fun coinContentOf(dialog: RewardAcceptDialog) = dialog.coinContent
        internal fun redPacketContentOf(dialog: RewardAcceptDialog) = dialog.redPacketContent
        internal fun adModelOf(dialog: RewardAcceptDialog) = dialog.adViewModel
        internal fun rewardModelOf(dialog: RewardAcceptDialog) = dialog.rewardViewModel
        internal fun bindingOf(dialog: RewardAcceptDialog) = dialog.binding
        internal fun paramsOf(dialog: RewardAcceptDialog) = dialog.rewardParams
        internal fun setTimerFinished(dialog: RewardAcceptDialog, finished: Boolean) {
            dialog.timerFinished = finished
        }
        internal fun handleAdUnitStatic(dialog: RewardAcceptDialog, bean: AdUnitResponseBean) = dialog.onAdUnitReady(bean)
        internal fun showToastStatic(dialog: RewardAcceptDialog, message: String) = dialog.showToast(message)
        internal fun showWaitingDialogOf(dialog: RewardAcceptDialog) = dialog.showWaitingDialog()
        internal fun dismissWaitingDialogOf(dialog: RewardAcceptDialog) = dialog.dismissWaitingDialog()
    }

    /**
     * Both view models are scoped to this fragment through viewModels(), so they live as long as
     * the dialog instance.
     */
    internal val adViewModel: AdViewModel by viewModels()

    internal val rewardViewModel: RewardAcceptViewModel by viewModels()
    internal val bannerHelper: BannerAdHelper by lazy { BannerAdHelper() }
    /**
     * Null until onCreateView assigns it, which is why the ad loaders and onRewardResult reach it
     * through binding?.let.
     */
    internal var binding: DialogRewardAcceptNewBinding? = null

    /**
     * Holds the most recently started timer so that onDestroy can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Gates both buttons. When it is false a click only toasts receive_reward_tips. startCountdown
     * sets it directly only for a non-positive duration.
     */
    internal var timerFinished: Boolean = false
    /**
     * Lazy so that arguments are read on first use. The !! throws if the dialog was created
     * without going through newInstance.
     */
    internal val rewardParams: RewardAcceptParams by lazy {
        requireArguments().getParcelable<RewardAcceptParams>("reward_accept_params")!!
    }
    /**
     * Assigned only by bindRewardViews, so both views stay null for a DailySignReward.
     */
    internal var coinContent: TextView? = null
    internal var redPacketContent: TextView? = null

    /**
     * The cast throws if the application class is not MApplication. The instance is used only to
     * call isAdSdkInitialized before each ad load.
     */
    private val application: MApplication by lazy {
        requireActivity().application as MApplication
    }


    internal val nativeHelper: NativeAdManager by lazy { NativeAdManager() }

    /**
     * Runs after a reward video closes. It first restarts the countdown, for 5 seconds when
     * acceptEnabledLive is true and for 10 seconds when it is false or null. It then either
     * requests the reward under a loading indicator or, when the ad reported no reward, shows a
     * failure toast.
     */
    internal fun onRewardResult(adUnitId: String, canReward: Boolean) {
        if (rewardViewModel.acceptEnabledLive.value == true) {
            binding?.let { binding -> startCountdown(binding, 5) }
        } else {
            binding?.let { binding -> startCountdown(binding, 10) }
        }
        if (canReward) {
            adViewModel.showLoading()
            adViewModel.prepareReward(adUnitId)
            adViewModel.requestReward()
        } else
            showToast(ToastMessage.of(getString(R.string.toast_reward_ad_fail)))
    }

    /**
     * Builds the dialog body and wires both buttons. inflate with a non-null root attaches the
     * themed layout to rewardAcceptCenter and returns that container, so the findViewById calls
     * below search inside it.
     */
    private fun setupViews(binding: DialogRewardAcceptNewBinding) {
        // 1. 解析主题数据
        val themeData = resolveThemeData(requireActivity())

        // 2. 加载布局
        val contentView = layoutInflater.inflate(
            themeData.layout,
            binding.rewardAcceptCenter
        )

        // 3. 根据类型绑定不同视图
        when (rewardParams.rewardType) {
            is DailySignReward -> {
                // A sign-in result shows a single image and the text "签到成功" in place of the coin
                // amount, with the red-packet image and text hidden.
                contentView.findViewById<View>(R.id.reward_accept_red_packet_img)?.visibility =
                    View.GONE
                contentView.findViewById<View>(R.id.red_packet_content)?.visibility = View.GONE
                contentView.findViewById<ImageView>(R.id.reward_accept_coin_img)
                    ?.setImageResource(R.mipmap.daily_sign_reward_img)
                contentView.findViewById<TextView>(R.id.coin_content)?.text = "签到成功"
            }

            else -> {
                bindRewardViews(contentView)
            }
        }

        // For a DailySignReward, claiming only toasts toastMsg and dismisses, with no request
        // sent. For every other type it shows loading and calls rewardAccept.
        binding.rewardAcceptReceive.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            if (timerFinished) {
                if (rewardParams.rewardType == DailySignReward) {
                    showToast(ToastMessage.of(rewardParams.toastMsg))
                    dismiss()
                } else {
                    adViewModel.showLoading()
                    rewardViewModel.rewardAccept()
                }
            } else showToast(getString(R.string.receive_reward_tips))
        } })
        // Doubling asks for a reward ad under QuizReward/AnswerReward and counts the attempt when
        // the ad is requested, not when it is watched.
        binding.rewardAcceptDoubling.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            if (timerFinished) {
                // 已有激励广告位时使用其加载请求中的记录 ID
                var recordId = rewardParams.recordId
                // The record ID from the params is replaced only when a reward ad unit result
                // exists and getAdLoadRequest succeeds for its adUnitId. Otherwise
                // rewardParams.recordId is used.
                adViewModel.rewardAdUnitResult.value?.let {
                    adViewModel.getAdLoadRequest(it.adUnitId).onSuccess { adLoadRequest: AdLoadRequest ->
                        recordId = adLoadRequest.recordId
                    }
                }
                adViewModel.loadAd(
                    RewardAd(recordId),
                    QuizReward,
                    AnswerReward
                )
                rewardViewModel.incrementAttempt()
            } else showToast(getString(R.string.receive_reward_tips))
        } })
    }

    /**
     * Reads the layout from two levels of theming: first the theme referenced by
     * rewardAcceptTheme, then the rewardAcceptCenterLayout attribute inside that theme.
     */
    private fun resolveThemeData(context: Context): ThemeData {
        val theme = context.createThemeFromAttr(R.attr.rewardAcceptTheme)
        return ThemeData(theme.resolveThemeAttr(R.attr.rewardAcceptCenterLayout).resourceId)
    }

    private data class ThemeData(@LayoutRes val layout: Int)

    /**
     * Routes an ad unit to a loader according to the load type recorded in its AdLoadRequest.
     * NativeAd is matched by equality while the other types are matched with is. A failed lookup
     * shows the null-params toast.
     */
    internal fun onAdUnitReady(adUnitResponse: AdUnitResponseBean) {
        LogUtil.debug("TAG", "获取到的广告位====" + adUnitResponse)
        adViewModel.getAdLoadRequest(adUnitResponse.adUnitId).onSuccess {
            when (it.adLoadType) {
                is BannerAd -> loadBannerAd(adUnitResponse.adUnitId)

                NativeAd -> loadNativeAd(adUnitResponse.adUnitId)
                is InterstitialFullAd -> loadInterstitialAd(adUnitResponse.adUnitId)
                is RewardAd -> loadRewardAd(adUnitResponse.adUnitId, adUnitResponse.customExtra)
                else -> showToast("暂无其他类型广告")
            }
        }.onFailure { adViewModel.showNullParamsToast() }
    }

    /**
     * Each loader is wrapped in runCatching, so an exception such as requireActivity on a detached
     * fragment becomes a failed Result, which onAdUnitReady ignores. When the SDK is not
     * initialized the banner path only reports the problem and, unlike the interstitial and reward
     * paths, shows no toast.
     */
    private fun loadBannerAd(adUnitId: String) = runCatching {
        if (application.isAdSdkInitialized()) {
            binding?.let { currentBinding ->
                bannerHelper.loadBannerAd(requireActivity(), currentBinding.topBanner, adUnitId,
                    width = 350f,
                    height = 50f,
                    object : AdShowCallback {
                        override fun onShow(adInfo: String?) {
                            adInfo?.let { info ->
                                adViewModel.adInfoRepost(info)
                            }
                        }

                        // Closing the banner releases the helper's ads and empties topBanner, so
                        // the banner leaves no empty view behind.
                        override fun onClose(isReward: Boolean) {
                            bannerHelper.destroyAds()
                            currentBinding.topBanner.removeAllViews()
                        }

                        override fun onError(code: String?, msg: String?) {
                            LogUtil.debug("banner", "error: code===$code   msg===$msg ")
                        }
                    })
                // Both branches end in Unit so that the runCatching result type stays
                // Result<Unit>.
                Unit
            }
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            Unit
        }
    }

    /**
     * Loads an interstitial and shows it on success. If loading fails, the error is reported under
     * ADV10, the request time is marked and rewardAccept is still called, so the claim continues
     * without the ad.
     */
    private fun loadInterstitialAd(adUnitId: String) = runCatching {
        if (application.isAdSdkInitialized()) {
            InterstitialAdHelper.loadAd(
                requireActivity(),
                adUnitId,
                object : AdLoadCallback {
                    override fun onError(code: String, msg: String) {
                        LogUtil.debug("interstitial", "error: code===$code   msg===$msg")
                        adViewModel.reportError(ADV10, code, msg, adUnitId)
                        adViewModel.markRequestTime()
                        rewardViewModel.rewardAccept()
                    }

                    override fun success() {
                        showInterstitialAd()
                    }
                })
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(ToastMessage.of(getString(R.string.toast_ad_sdk_init_fail)))
        }
        Unit
    }

    /**
     * Shows the loaded interstitial, and the reward is claimed only when the ad closes. An error
     * while showing just hides the loading indicator and makes no claim.
     */
    internal fun showInterstitialAd() = runCatching {
        InterstitialAdHelper.showAd(requireActivity(), object : AdShowCallback {
            override fun onShow(adInfo: String?) {
                adInfo?.let {
                    adViewModel.adInfoRepost(it)
                }
                adViewModel.hideLoading()

            }

            override fun onClose(isReward: Boolean) {
                adViewModel.markRequestTime()
                acceptReward()
            }

            override fun onError(code: String?, msg: String?) {
                adViewModel.hideLoading()
            }

        })
        Unit
    }

    /**
     * Loads a native ad and shows it at the bottom only after success. A load error is only
     * logged.
     */
    private fun loadNativeAd(adUnitId: String) = runCatching {
        if (application.isAdSdkInitialized()) {
            nativeHelper.loadAd(requireContext(), adUnitId, object : AdLoadCallback {
                override fun onError(code: String, msg: String) {
                    LogUtil.debug("native", "error: code===$code   msg===$msg")
                }

                override fun success() {
                    loadBottomNative()
                }

            })
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
        }
        Unit
    }

    /**
     * Does nothing if binding is null. On close it destroys the native ad and clears bottomNative.
     */
    internal fun loadBottomNative() = runCatching {
        binding?.let {
            nativeHelper.showAd(
                requireContext(),
                it.bottomNative,
                object : AdShowCallback {
                    override fun onShow(adInfo: String?) {
                        adInfo?.let { info ->
                            adViewModel.adInfoRepost(info)
                        }
                    }

                    override fun onClose(isReward: Boolean) {
                        nativeHelper.destroyAd()
                        it.bottomNative.removeAllViews()
                    }

                    override fun onError(code: String?, msg: String?) {}
                })
            Unit
        }

    }

    /**
     * Loads a reward video, passing customExtra from the ad unit through to the SDK, and plays it
     * on success. A load failure reports under ADV5, marks the reward time, hides loading, toasts
     * and dismisses the whole dialog.
     */
    private fun loadRewardAd(adUnitId: String, customExtra: String) = runCatching {
        if (application.isAdSdkInitialized()) {
            RewardVideoAds.loadRewardVideoAd(
                requireContext(),
                adUnitId, customExtra,
                object : AdLoadCallback {
                    override fun onError(code: String, msg: String) {
                        adViewModel.reportError(ADV5, code, msg, adUnitId)
                        adViewModel.markRewardTime()
                        adViewModel.hideLoading()
                        showToast(ToastMessage.of(getString(R.string.toast_load_ad_fail)))
                        dismiss()
                    }

                    override fun success() {
                        showRewardVideo(adUnitId)
                    }
                })
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(ToastMessage.of(getString(R.string.toast_ad_sdk_init_fail)))
        }
        Unit
    }

    /**
     * The coin and red-packet texts share one format string, reward_accept_add_content. The
     * red-packet views are made visible explicitly because the sign-in branch hides them.
     */
    private fun bindRewardViews(view: View) {
        coinContent = view.findViewById<TextView>(R.id.coin_content)
        coinContent?.text = getString(R.string.reward_accept_add_content, rewardParams.coins)

        redPacketContent = view.findViewById<TextView>(R.id.red_packet_content)
        redPacketContent?.text = getString(R.string.reward_accept_add_content, rewardParams.redPacket)
        redPacketContent?.visibility = View.VISIBLE
        view.findViewById<View>(R.id.reward_accept_red_packet_img)?.visibility = View.VISIBLE
    }

    /**
     * The duration is in seconds, so 8 becomes 8000 ms. A value of zero or below skips the timer
     * and unlocks the buttons at once. The timer receives this dialog and the binding, and start()
     * returns the same timer so that it can be cancelled later.
     */
    private fun startCountdown(binding: DialogRewardAcceptNewBinding, duration: Int) {
        val millis = duration * 1000L
        if (millis <= 0L) {
            timerFinished = true
            return
        }
        countDownTimer = CountdownTimer(
            millis,
            this@RewardAcceptDialog,
            binding
        ).start()

    }

    /**
     * Each observer is bound to viewLifecycleOwner and wraps a handler that holds this dialog, so
     * the handlers detach when the view is destroyed.
     */
    private fun subscribeData() {
        launchCoroutine {

            rewardViewModel.acceptEnabledLive
                .observe(
                    viewLifecycleOwner,
                    LiveDataObserverWrapper(DoublingStateHandler(this@RewardAcceptDialog))
                )
            adViewModel.splashAdUnitResult.observe(
                viewLifecycleOwner, LiveDataObserverWrapper(
                    SplashAdUnitResultHandler(this@RewardAcceptDialog)
                )
            )
            adViewModel.adUnitResult.observe(
                viewLifecycleOwner, LiveDataObserverWrapper(
                    AdUnitResultHandler(this@RewardAcceptDialog)
                )
            )
            adViewModel.interstitialAdUnitResult.observe(
                viewLifecycleOwner, LiveDataObserverWrapper(
                    InterstitialAdUnitResultHandler(this@RewardAcceptDialog)
                )
            )
            adViewModel.rewardAdUnitResult.observe(
                viewLifecycleOwner, LiveDataObserverWrapper(
                    RewardAdUnitResultHandler(this@RewardAcceptDialog)
                )
            )
            adViewModel.rewardResult.observe(viewLifecycleOwner, LiveDataObserverWrapper(
                RewardAcceptResponseHandler(this@RewardAcceptDialog)
            ))
            adViewModel.loadingState.observe(viewLifecycleOwner,
                LiveDataObserverWrapper(
                    ReceiveStateHandler(this@RewardAcceptDialog)
                ))
            // repeatOnLifecycle suspends until the lifecycle is destroyed, so it must stay the
            // last call in this block. It starts the collector each time STARTED is reached and
            // cancels it below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED, RewardCollectCoroutine(this@RewardAcceptDialog))
        }
    }

    /**
     * Shows loading before the request so that the loading state covers the whole claim.
     */
    internal fun acceptReward() {
        adViewModel.showLoading()
        rewardViewModel.rewardAccept()
    }

    /**
     * Plays the loaded reward video. onShow hides loading, and onRewardArrived starts server-side
     * verification. onClose records the reward time and calls onRewardResult with the SDK's
     * isReward flag.
     */
    internal fun showRewardVideo(adUnitId: String) = runCatching {
        RewardVideoAds.showRewardVideoAd(requireActivity(),
            object : RewardShowCallback {
                override fun onShow(adInfo: String?) {
                    adInfo?.let {
                        adViewModel.adInfoRepost(adInfo)
                    }
                    LogUtil.debug("rewardVideo", "show: ")
                    adViewModel.hideLoading()
                }

                override fun onRewardArrived(rewardInfo: RewardInfo) {
                    LogUtil.debug("rewardVideo", "onRewardArrived: value===$rewardInfo")
                    // Verification runs only when a reward ad unit result exists, and it uses that
                    // result's recordId. If there is no result, the arrived reward is only logged.
                    adViewModel.rewardAdUnitResult.value?.let {
                        adViewModel.verifyReward(
                            adUnitId,
                            rewardInfo.ecpm,
                            rewardInfo.adn,
                            rewardInfo.transactionId,
                            it.recordId,
                            null,
                            rewardInfo.customData
                        )
                        adViewModel.requestRewardVerify()
                    }
                }

                override fun onClose(isReward: Boolean) {
                    LogUtil.debug("rewardVideo", "close: ")
                    adViewModel.markRewardTime()
                    onRewardResult(adUnitId, isReward)
                }

                override fun onError(code: String?, msg: String?) {
                    LogUtil.debug("rewardVideo", "error: code===$code,msg===$msg")
                    adViewModel.hideLoading()
                }

            })
        Unit
    }

    /**
     * Subscriptions come before initData, so observers are already attached when results of the
     * banner request are posted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
        initData()

    }

    /**
     * Requests the top banner through the view model. The resulting ad unit reaches the dialog
     * through the observers registered in subscribeData.
     */
    private fun initData() {
        launchCoroutine {
            adViewModel.loadAd(BannerAd(BannerAd.BannerPosition.Top), QuizReward, NoneReward)
            delay(500)
        }
    }

    /**
     * Binds and observes the view-model state before setupViews, stores the record ID in the
     * reward view model, and then starts the initial 8-second lock on both buttons.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogRewardAcceptNewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            observeEvent(rewardViewModel.state)
            observeEvent(adViewModel.state)
            rewardViewModel.updateRecordId(rewardParams.recordId)
            this@RewardAcceptDialog.binding = this
            setupViews(this)
            startCountdown(this, 8)
        }.root
    }

    /**
     * Cancelling here stops a running countdown from ticking on after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
