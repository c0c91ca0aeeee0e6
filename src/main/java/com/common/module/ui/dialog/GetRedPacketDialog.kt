package com.common.module.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.util.h
import com.bytedance.sdk.commonsdk.biz.proguard.util.k
import com.bytedance.sdk.commonsdk.biz.proguard.ia.a
import com.bytedance.sdk.commonsdk.biz.proguard.banner.b
import com.bytedance.sdk.commonsdk.biz.proguard.banner.c
import com.bytedance.sdk.commonsdk.biz.proguard.banner.d
import com.bytedance.sdk.commonsdk.biz.proguard.banner.e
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

    private var binding: DialogGetRedPacketBinding? = null
    private val adViewModel by viewModels<AdViewModel>()
    private val application by lazy { requireActivity().application as MApplication }
    private val params: GetRedPacketParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getParcelable("get_red_packet")!!
    }
    private var countDownTimer: CountDownTimer? = null

    private val bannerManager by lazy {
        b()
    }

    private val nativeAdManager by lazy {
        d()
    }
    internal var countdownFinished = false
    private var shouldShowInterstitial = true

    companion object Factory {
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
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.let {
            setupViews(it)
            startCountdown(it, params.interval)
        }
        return binding!!.root
    }

    private fun setupViews(binding: DialogGetRedPacketBinding) {
        binding.root.findViewById<View>(R.id.get_red_packet_tips)?.visibility = View.GONE

        binding.getRedPacketReceive.a {
            if (!countdownFinished) {
                showToast(getString(R.string.receive_reward_tips))
                return@a
            }
            adViewModel.loadAd(
                adType = RewardAd(),
                from4AnswerCorrect = AnswerCorrect,
                AnswerReward
            )
        }

        binding.closeButton.setOnClickListener {
            onBackClick(it)
        }

        binding.notReceiveText.setOnClickListener {
            onCloseClick(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
        initData()
    }

    /**
     * Initializes data required for the dialog
     */
    private fun initData() {
        this throwIn {
            adViewModel.loadAd(
                adType = BannerAd(bannerPosition = BannerAd.BannerPosition.Top),
                from4AnswerCorrect = AnswerCorrect,
                NoneReward
            )
            delay(500)
        }
    }

    /**
     * 监听数据变化
     */
    private fun subscribeData() {
        this throwIn {
            // 监听广告相关结果
            adViewModel.getAdUnitResult().observe(viewLifecycleOwner) { adResult ->
                handleAdUnitResponse(adResult)
            }
            adViewModel.getRewardAdUnitResult().observe(viewLifecycleOwner) { adResult ->
                loadRewardAd(
                    adUnitId = adResult.adUnitId,
                    customExtra = adResult.customExtra,
                )
            }
            adViewModel.getInterstitialAdUnitResult().observe(viewLifecycleOwner) { adResult ->
                loadInterstitialAd(
                    adUnitId = adResult.adUnitId,
                )
            }
            adViewModel.getSplashAdUnitResult().observe(viewLifecycleOwner) { adResult ->
                loadSplashAd()
            }
            // 监听开奖相关结果
            adViewModel.getRewardResult().observe(viewLifecycleOwner) { rewardResult ->
                showRewardAcceptDialog(
                    amount = rewardResult.first,
                    message = rewardResult.second,
                    adUnitId = rewardResult.third
                )
            }
            adViewModel.getLoadingState().observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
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
        if (success) {
            // 开奖成功
            adViewModel.showLoading()
            adViewModel.prepareReward(adUnitId = adUnitId)
            adViewModel.requestReward()
        } else {
            // 开奖失败
            showToast(com.bytedance.sdk.commonsdk.biz.proguard.y9.e.b(getString(R.string.toast_reward_ad_fail)))
        }
    }

    /**
     * 根据不同的广告类型，展示不同类型的广告
     */
    private fun handleAdUnitResponse(bean: AdUnitResponseBean) = runCatching{
        k.a("GetRedPacketDialog", "获取到的广告位====${bean}")
        val adUnitBean = adViewModel.getAdLoadRequest(bean.adUnitId)
        adUnitBean.onSuccess {
            when (val adType = it.adLoadType) {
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
            }
        }
        adUnitBean.onFailure {
            adViewModel.showNullParamsToast()
        }
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd(
        adUnitId: String
    ) = runCatching {
        if (application.isAdSdkInitialized) {
            binding?.run {
                bannerManager.g(
                    requireActivity(),
                    topBanner,
                    adUnitId,
                    350f,
                    50f,
                    object : com.bytedance.sdk.commonsdk.biz.proguard.n9.b {
                        override fun a(adInfo: String?) {
                            adInfo?.let {adViewModel.adInfoRepost(adInfo = it) }
                            k.a("banner", "showSuccess ")
                        }

                        override fun c(force: Boolean) {
                            bannerManager.e()
                            topBanner.removeAllViews()
                        }

                        override fun d(code: String?, msg: String?) {
                            k.a("banner", "code===$code,msg===$msg")
                        }
                    }
                )
            }
        } else {
            h.b(RuntimeException(getString(R.string.bug_ad_sdk_null)))
        }
    }

    /**
     * 加载插屏广告
     */
    private fun loadInterstitialAd(
        adUnitId: String,
    ) = runCatching {
        if (application.isAdSdkInitialized) {
            c.e(
                requireActivity(),
                adUnitId,
                object : com.bytedance.sdk.commonsdk.biz.proguard.n9.a {
                    override fun success() {
                        k.a("interstitial", "loadSuccess")
                        loadSplashAd()
                    }

                    override fun a(code: String, message: String) {
                        k.a("interstitial", "error: code===$code   msg===$message")
                        adViewModel.run {
                            reportError(
                                adType = ADV10,
                                code = code,
                                message = message,
                                adUnitPostId = adUnitId
                            )
                            hideLoading()
                            startAdService()
                        }

                    }
                }
            )
        } else {
            h.b(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(com.bytedance.sdk.commonsdk.biz.proguard.y9.e.b(getString(R.string.toast_ad_sdk_init_fail)))
        }
    }

    /**
     * 展示已加载的插屏广告
     */
    private fun loadSplashAd() = runCatching {
        requireActivity().run {
            c.i(
                this,
                object : com.bytedance.sdk.commonsdk.biz.proguard.n9.b {
                    override fun a(adInfo: String?) {
                        adInfo?.let { adViewModel.adInfoRepost(adInfo = it) }
                        adViewModel.hideLoading()
                    }

                    override fun c(force: Boolean) {
                        adViewModel.startAdService()
                    }

                    override fun d(code: String?, msg: String?) {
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
            nativeAdManager.c(
                requireContext(),
                adUnitId,
                object : com.bytedance.sdk.commonsdk.biz.proguard.n9.a {
                    override fun success() {
                        k.a("native", "loadSuccess")
                        loadBottomNativeAd()
                    }

                    override fun a(code: String, message: String) {
                        k.a("native", "code===$code,msg===$message")
                    }
                }
            )
        } else {
            h.b(RuntimeException(getString(R.string.bug_ad_sdk_null)))
        }
    }

    /**
     * 加载底部原生广告
     */
    private fun loadBottomNativeAd() = runCatching {
        binding?.let { binding ->
            nativeAdManager.e(
                requireContext(),
                binding.bottomNative,
                object : com.bytedance.sdk.commonsdk.biz.proguard.n9.b {
                    override fun a(adInfo: String?) {
                        adInfo?.let {adViewModel.adInfoRepost(adInfo = it) }
                    }
                    override fun c(force: Boolean) {
                        nativeAdManager.b()
                        binding.bottomNative.removeAllViews()
                    }

                    override fun d(code: String?, msg: String?) {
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
            e.k(
                requireContext(),
                adUnitId,
                customExtra,
                object : com.bytedance.sdk.commonsdk.biz.proguard.n9.a {
                    override fun success() {
                        showRewardVideo(adUnitId = adUnitId)
                    }

                    override fun a(code: String, message: String) {
                        adViewModel.run {
                            reportError(
                                adType = ADV5,
                                code = code,
                                message = message,
                                adUnitPostId = adUnitId
                            )
                            stopAdService()
                            hideLoading()
                        }
                        showToast(com.bytedance.sdk.commonsdk.biz.proguard.y9.e.b(getString(R.string.toast_load_ad_fail)))
                        dismiss()
                    }
                }
            )
        } else {
            h.b(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(com.bytedance.sdk.commonsdk.biz.proguard.y9.e.b(getString(R.string.toast_ad_sdk_init_fail)))
        }
    }


    /**
     * 展示激励视频广告
     */
    private fun showRewardVideo(adUnitId: String) = runCatching {
        requireActivity().run {
            e.o(
                this,
                object : com.bytedance.sdk.commonsdk.biz.proguard.n9.d {
                    override fun a(adInfo: String?) {
                        adInfo?.let {adViewModel.adInfoRepost(adInfo = it) }
                        k.a("rewardVideo", "show: ")
                        adViewModel.hideLoading()
                    }

                    override fun b(value: com.bytedance.sdk.commonsdk.biz.proguard.n9.e) {
                        k.a("rewardVideo", "onRewardArrived: value===$value")
                        adViewModel.run {
                            val bean = getRewardAdUnitResult().value
                            bean?.let {
                                val request = it.recordId
                                val rewardId = value.b()
                                val rewardToken = value.a()
                                val transactionId = value.d()
                                val extra = value.c()
                                verifyReward(
                                    adUnitId = adUnitId,
                                    rewardId = rewardId,
                                    rewardToken = rewardToken,
                                    transactionId = transactionId,
                                    recordId = request,
                                    adsVendor = null,
                                    rewardInfoExtra = extra,
                                )
                                requestRewardVerify()
                            }
                        }
                    }

                    override fun c(force: Boolean) {
                        k.a("rewardVideo", "close: ")
                        adViewModel.stopAdService()
                        handleRewardResult(adUnitId, force)
                    }

                    override fun d(code: String?, msg: String?) {
                        k.a("rewardVideo", "error: code===$code,msg===$msg")
                        adViewModel.hideLoading()
                    }
                }
            )
        }
    }

    /**
     * 展示领取奖励弹窗
     */
    private fun showRewardAcceptDialog(amount: String, message: String, adUnitId: String) {
        adViewModel.run {
            val adRequest = getAdLoadRequest(adUnitId)
            adRequest.onSuccess { request ->
                showDialog(
                    RewardAcceptDialog.newInstance(
                        RewardAcceptParams(
                            amount = amount,
                            message = message,
                            rewardType = request.rewardType,
                            recordId = request.recordId
                        )
                    )
                )
                dismiss()
            }
            adRequest.onFailure {
                handleError("adRequestParams", NullPointerException("广告请求参数为空"))
            }
        }
    }

    private fun startCountdown(binding: DialogGetRedPacketBinding, countdownSeconds: Int) {
        val totalMillis = countdownSeconds * 1000L
        if (totalMillis <= 0) {
            countdownFinished = true
            return
        }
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
                adType = InterstitialFullAd,
                from4AnswerCorrect = AnswerCorrectPopup,
                NoneReward
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
