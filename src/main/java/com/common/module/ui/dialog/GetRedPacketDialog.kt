/*
 * Shows a full-screen red-packet dialog that waits out a countdown taken from its arguments and
 * then lets the user request a rewarded video to claim the packet, while it also fills banner,
 * native and interstitial ad slots. Every ad request goes through AdViewModel. Its LiveData
 * results are observed on the view lifecycle and decide which loader runs. Each loader passes the
 * ad unit id to a helper whose load and show callbacks report back to the view model. When a
 * rewarded video closes with a reward, the dialog asks the view model to settle it, and
 * showRewardAcceptDialog later replaces this dialog with the acceptance dialog.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.InterstitialAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.NativeAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.banner.RewardVideoAds
import com.common.module.databinding.DialogGetRedPacketBinding
import com.common.module.logic.bean.ADV10
import com.common.module.logic.bean.ADV5
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.AnswerCorrect
import com.common.module.logic.bean.AnswerCorrectPopup
import com.common.module.logic.bean.AnswerReward
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.GetRedPacketParams
import com.common.module.logic.bean.InterstitialFullAd
import com.common.module.logic.bean.NativeAd
import com.common.module.logic.bean.NoneReward
import com.common.module.logic.bean.RewardAcceptParams
import com.common.module.logic.bean.RewardAd
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.AdViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import kotlinx.coroutines.delay

class GetRedPacketDialog : FullScreenDialogFragment() {

    /**
     * Assigned in onCreateView. Ad callbacks reach it through binding?. so they do nothing while
     * it is null.
     */
    private var binding: DialogGetRedPacketBinding? = null
    internal val adViewModel by viewModels<AdViewModel>()
    /**
     * The cast needs the hosting activity's application to be MApplication. Its isAdSdkInitialized
     * flag gates every ad loader below.
     */
    private val application by lazy { requireActivity().application as MApplication }
    /**
     * Read under the same key that newInstance writes. If there are no arguments, requireArguments
     * throws IllegalStateException; if the key is missing, the !! throws. The first read happens
     * in onCreateView, when the countdown starts.
     */
    private val params: GetRedPacketParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable("get_red_packet")!!
    }
    /**
     * Kept so that onDestroy can cancel it. It stays null when the interval is zero or negative.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created lazily, one per dialog. The same instance loads the banner and destroys it in the
     * close callback.
     */
    private val bannerManager by lazy {
        BannerAdHelper()
    }

    /**
     * One instance per dialog, shared by loadNativeAd, loadBottomNativeAd and its close callback.
     */
    private val nativeAdManager by lazy {
        NativeAdManager()
    }
    /**
     * Gates the receive button. Here it is set only when the interval is not positive, but it is
     * internal, so other code in the module can set it as well.
     */
    internal var countdownFinished = false
    private var shouldShowInterstitial = true

    companion object Factory {
        /**
         * The params go into the arguments Bundle instead of a field, so the lazy params property
         * can read them back from requireArguments.
         */
        fun newInstance(params: GetRedPacketParams): GetRedPacketDialog {
            val fragment = GetRedPacketDialog()
            val args = Bundle().apply {
                putParcelable("get_red_packet", params)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGetRedPacketBinding.inflate(inflater, container, false)
        // Lets LiveData bindings in the layout follow the view lifecycle instead of the
        // fragment's.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.let {
            setupViews(it)
            // The countdown starts as soon as the view is inflated, and params.interval is read in
            // seconds.
            startCountdown(it, params.interval)
        }
        // The !! cannot fail, because binding was assigned a few lines above.
        return binding!!.root
    }

    private fun setupViews(binding: DialogGetRedPacketBinding) {
        binding.root.findViewById<View>(R.id.get_red_packet_tips)?.visibility = View.GONE

        binding.getRedPacketReceive.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            // While the countdown is running, a tap only shows a toast and no ad is requested.
            if (!countdownFinished) {
                showToast(getString(R.string.receive_reward_tips))
                return
            }
            // The rewarded ad request is asynchronous. The ad unit comes back through the
            // adUnitResult or rewardAdUnitResult observers set up in subscribeData.
            adViewModel.loadAd(
                adLoadType = RewardAd(),
                pageCode = AnswerCorrect,
                AnswerReward
            )
        } })

        // The close button and the "not receive" text both just dismiss the dialog, without
        // claiming anything.
        binding.closeButton.setOnClickListener {
            onBackClick(it)
        }

        binding.notReceiveText.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initData makes the first banner request, so the response
        // handlers are already in place.
        subscribeData()
        initData()
    }

    /**
     * Initializes data required for the dialog
     */
    private fun initData() {
        launchCoroutine {
            // Asks for a top-position banner on the AnswerCorrect page with NoneReward, and the
            // result arrives through adUnitResult.
            adViewModel.loadAd(
                adLoadType = BannerAd(BannerAd.BannerPosition.Top),
                pageCode = AnswerCorrect,
                NoneReward
            )
            delay(500)
        }
    }

    /**
     * 监听数据变化
     */
    private fun subscribeData() {
        launchCoroutine {
            // 监听广告相关结果
            adViewModel.adUnitResult.observe(viewLifecycleOwner) { adResult ->
                handleAdUnitResponse(adResult)
            }
            // This path goes straight to loadRewardAd without looking up the load request. Its
            // latest value is also read again in onRewardArrived to get the record id.
            adViewModel.rewardAdUnitResult.observe(viewLifecycleOwner) { adResult ->
                loadRewardAd(
                    adUnitId = adResult.adUnitId,
                    customExtra = adResult.customExtra,
                )
            }
            adViewModel.interstitialAdUnitResult.observe(viewLifecycleOwner) { adResult ->
                loadInterstitialAd(
                    adUnitId = adResult.adUnitId,
                )
            }
            // Shows an interstitial without loading a new one, so it only has an effect if
            // InterstitialAdHelper already holds a loaded ad.
            adViewModel.splashAdUnitResult.observe(viewLifecycleOwner) { adResult ->
                showInterstitialAd()
            }
            // 监听开奖相关结果
            adViewModel.rewardResult.observe(viewLifecycleOwner, RewardResponseHandler(this@GetRedPacketDialog))
            adViewModel.loadingState.observe(viewLifecycleOwner, BooleanResultHandler(this@GetRedPacketDialog))
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 处理激励视频关闭后的开奖结果
     */
    private fun handleRewardResult(adUnitId: String, success: Boolean) {
        // success is the isReward flag that the rewarded video's onClose passes in.
        if (success) {
            // 开奖成功
            adViewModel.showLoading()
            // The reward is prepared with this ad unit id before requestReward runs. The spinner
            // shown here is hidden by later view-model handling.
            adViewModel.prepareReward(adUnitId = adUnitId)
            adViewModel.requestReward()
        } else {
            // 开奖失败
            showToast(ToastMessage.of(getString(R.string.toast_reward_ad_fail)))
        }
    }

    /**
     * 根据不同的广告类型，展示不同类型的广告
     */
    internal fun handleAdUnitResponse(bean: AdUnitResponseBean) = runCatching{
        LogUtil.debug("GetRedPacketDialog", "获取到的广告位====${bean}")
        // The lookup returns a Result, so exactly one of the onSuccess and onFailure blocks below
        // runs.
        val adLoadRequest = adViewModel.getAdLoadRequest(bean.adUnitId)
        adLoadRequest.onSuccess {
            // BannerAd and RewardAd are matched by type, while NativeAd and InterstitialFullAd are
            // matched by equality. Any other load type is ignored.
            when (it.adLoadType) {
                is BannerAd -> {
                    loadBannerAd(
                        adUnitId = bean.adUnitId
                    )
                }
                is RewardAd -> {
                    loadRewardAd(
                        adUnitId = bean.adUnitId,
                        customExtra = bean.customExtra,
                    )
                }
                NativeAd -> {
                    loadNativeAd(
                        adUnitId = bean.adUnitId
                    )
                }
                InterstitialFullAd -> {
                    loadInterstitialAd(
                        adUnitId = bean.adUnitId
                    )
                }
                else -> {}
            }
        }
        adLoadRequest.onFailure {
            // When no load request exists for this ad unit id, the view model shows a toast about
            // missing parameters, and nothing is loaded.
            adViewModel.showNullParamsToast()
        }
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd(
        adUnitId: String
    ) = runCatching {
        // When the SDK is not initialized, the banner path only reports to CrashReporter and shows
        // no toast, unlike the interstitial and rewarded paths.
        if (application.isAdSdkInitialized) {
            binding?.run {
                // The banner is placed into the topBanner container, with fixed size arguments of
                // 350f and 50f.
                bannerManager.loadBannerAd(
                    requireActivity(),
                    topBanner,
                    adUnitId,
                    350f,
                    50f,
                    object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback {
                        override fun onShow(adInfo: String?) {
                            adInfo?.let {adViewModel.adInfoRepost(adInfo = it) }
                            LogUtil.debug("banner", "showSuccess ")
                        }

                        // Closing the banner frees the helper's ads and empties the container, so
                        // the slot collapses.
                        override fun onClose(isReward: Boolean) {
                            bannerManager.destroyAds()
                            topBanner.removeAllViews()
                        }

                        override fun onError(code: String?, msg: String?) {
                            LogUtil.debug("banner", "code===$code,msg===$msg")
                        }
                    }
                )
            }
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
        }
    }

    /**
     * 加载插屏广告
     */
    private fun loadInterstitialAd(
        adUnitId: String,
    ) = runCatching {
        if (application.isAdSdkInitialized) {
            InterstitialAdHelper.loadAd(
                requireActivity(),
                adUnitId,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback {
                    // A successful load leads straight to showing the ad.
                    override fun success() {
                        LogUtil.debug("interstitial", "loadSuccess")
                        showInterstitialAd()
                    }

                    override fun onError(code: String, message: String) {
                        LogUtil.debug("interstitial", "error: code===$code   msg===$message")
                        // The error is reported with the ADV10 type. The error path also hides any
                        // loading state and records the request time, the same as a normal close
                        // does.
                        adViewModel.run {
                            reportError(
                                errType = ADV10,
                                errCode = code,
                                errMsg = message,
                                adUnitId = adUnitId
                            )
                            hideLoading()
                            markRequestTime()
                        }

                    }
                }
            )
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(ToastMessage.of(getString(R.string.toast_ad_sdk_init_fail)))
        }
    }

    /**
     * 展示已加载的插屏广告
     */
    private fun showInterstitialAd() = runCatching {
        // requireActivity throws when the fragment is detached. The surrounding runCatching
        // swallows that, because callers ignore the returned Result.
        requireActivity().run {
            InterstitialAdHelper.showAd(
                this,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback {
                    override fun onShow(adInfo: String?) {
                        adInfo?.let { adViewModel.adInfoRepost(adInfo = it) }
                        // The loading state ends once the ad is visible, or in onError if showing
                        // fails.
                        adViewModel.hideLoading()
                    }

                    override fun onClose(isReward: Boolean) {
                        adViewModel.markRequestTime()
                    }

                    override fun onError(code: String?, msg: String?) {
                        adViewModel.hideLoading()
                    }
                }
            )
        }
    }

    /**
     * 加载原生广告
     */
    private fun loadNativeAd(
        adUnitId: String
    ) = runCatching {
        if (application.isAdSdkInitialized) {
            nativeAdManager.loadAd(
                requireContext(),
                adUnitId,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback {
                    override fun success() {
                        LogUtil.debug("native", "loadSuccess")
                        // The native ad is shown into bottomNative as soon as it has loaded.
                        loadBottomNativeAd()
                    }

                    override fun onError(code: String, message: String) {
                        LogUtil.debug("native", "code===$code,msg===$message")
                    }
                }
            )
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
        }
    }

    /**
     * 加载底部原生广告
     */
    private fun loadBottomNativeAd() = runCatching {
        binding?.let { binding ->
            nativeAdManager.showAd(
                requireContext(),
                binding.bottomNative,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback {
                    override fun onShow(adInfo: String?) {
                        adInfo?.let {adViewModel.adInfoRepost(adInfo = it) }
                    }
                    override fun onClose(isReward: Boolean) {
                        // Closing the native ad destroys it and clears its container. Show errors
                        // below are ignored.
                        nativeAdManager.destroyAd()
                        binding.bottomNative.removeAllViews()
                    }

                    override fun onError(code: String?, msg: String?) {
                    }
                }
            )
        }
    }

    /**
     * 加载激励视频广告
     */
    private fun loadRewardAd(adUnitId: String, customExtra: String) = runCatching{
        if (application.isAdSdkInitialized) {
            RewardVideoAds.loadRewardVideoAd(
                requireContext(),
                adUnitId,
                customExtra,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback {
                    override fun success() {
                        // The video is shown as soon as it loads, and the same ad unit id is
                        // carried into the show callbacks.
                        showRewardVideo(adUnitId = adUnitId)
                    }

                    // A load failure is reported with the ADV5 type. It also records the reward
                    // time, clears loading, shows a toast and closes the whole dialog.
                    override fun onError(code: String, message: String) {
                        adViewModel.run {
                            reportError(
                                errType = ADV5,
                                errCode = code,
                                errMsg = message,
                                adUnitId = adUnitId
                            )
                            markRewardTime()
                            hideLoading()
                        }
                        showToast(ToastMessage.of(getString(R.string.toast_load_ad_fail)))
                        dismiss()
                    }
                }
            )
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(ToastMessage.of(getString(R.string.toast_ad_sdk_init_fail)))
        }
    }


    /**
     * 展示激励视频广告
     */
    private fun showRewardVideo(adUnitId: String) = runCatching {
        requireActivity().run {
            RewardVideoAds.showRewardVideoAd(
                this,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback {
                    override fun onShow(adInfo: String?) {
                        adInfo?.let {adViewModel.adInfoRepost(adInfo = it) }
                        LogUtil.debug("rewardVideo", "show: ")
                        adViewModel.hideLoading()
                    }

                    override fun onRewardArrived(rewardInfo: com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo) {
                        LogUtil.debug("rewardVideo", "onRewardArrived: value===$rewardInfo")
                        adViewModel.run {
                            // Verification runs only while rewardAdUnitResult holds a value. Its
                            // recordId becomes filterPlacement, the ecpm is sent as amount, and
                            // placementId is always null. If the ad came through the adUnitResult
                            // path and rewardAdUnitResult is empty, nothing is verified here.
                            rewardAdUnitResult.value?.let {
                                verifyReward(
                                    adUnitId = adUnitId,
                                    amount = rewardInfo.ecpm,
                                    adn = rewardInfo.adn,
                                    transId = rewardInfo.transactionId,
                                    filterPlacement = it.recordId,
                                    placementId = null,
                                    recallMsg = rewardInfo.customData,
                                )
                                requestRewardVerify()
                            }
                        }
                    }

                    override fun onClose(isReward: Boolean) {
                        LogUtil.debug("rewardVideo", "close: ")
                        // The reward time is recorded on every close. handleRewardResult then
                        // either starts the claim or, when isReward is false, shows a failure
                        // toast and leaves the dialog open.
                        adViewModel.markRewardTime()
                        handleRewardResult(adUnitId, isReward)
                    }

                    override fun onError(code: String?, msg: String?) {
                        LogUtil.debug("rewardVideo", "error: code===$code,msg===$msg")
                        // A show error only clears loading. The dialog stays open, so the user can
                        // tap receive again.
                        adViewModel.hideLoading()
                    }
                }
            )
        }
    }

    /**
     * 展示领取奖励弹窗
     */
    internal fun showRewardAcceptDialog(coins: String, redPacket: String, adUnitId: String) {
        adViewModel.run {
            // The record id and reward type are taken from the stored load request for this ad
            // unit, not from the reward response.
            val adRequest = getAdLoadRequest(adUnitId)
            adRequest.onSuccess { request ->
                RewardAcceptDialog.newInstance(
                    RewardAcceptParams(
                        coins = coins,
                        redPacket = redPacket,
                        rewardType = request.rewardType,
                        recordId = request.recordId
                    )
                ).showDialogFragment()
                // This dialog is dismissed only after the acceptance dialog has been shown, and
                // only on the success branch.
                dismiss()
            }
            adRequest.onFailure {
                // When the request is missing, the default error handler runs and this dialog
                // stays open.
                handleDefaultError("adRequestParams", NullPointerException("广告请求参数为空"))
            }
        }
    }

    private fun startCountdown(binding: DialogGetRedPacketBinding, countdownSeconds: Int) {
        // The value is multiplied as a Long, so large intervals cannot overflow Int. For example,
        // 5 seconds gives 5000 ms, while 0 or a negative interval unlocks the receive button at
        // once and creates no timer.
        val totalMillis = countdownSeconds * 1000L
        if (totalMillis <= 0) {
            countdownFinished = true
            return
        }
        // The timer receives the binding and this dialog, and it is kept so that onDestroy can
        // stop it.
        countDownTimer = RedPacketCountDownTimer(totalMillis, binding, this)
        countDownTimer?.start()
    }

    private fun canShowInterstitial(currentProgress: Int): Boolean {
        return false
    }

    internal fun showInterstitial(currentProgress: Int) {
        if (canShowInterstitial(currentProgress = currentProgress)) {
            shouldShowInterstitial = false
            adViewModel.loadAd(
                adLoadType = InterstitialFullAd,
                pageCode = AnswerCorrectPopup,
                NoneReward
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the timer from ticking against a destroyed fragment. The safe call
        // covers the case where no timer was created.
        countDownTimer?.cancel()
    }
}
