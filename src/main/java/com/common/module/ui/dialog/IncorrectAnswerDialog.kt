/*
 * Shows a full-screen, non-cancelable dialog with the correct answer after a wrong one, keeps its
 * confirm button locked through a five-second countdown, and fills a top banner slot and a bottom
 * native ad slot. onCreateView inflates the binding and wires the button. onViewCreated then
 * subscribes to view-model LiveData, starts the timer and asks the view model for an ad unit. Each
 * ad unit that arrives goes to loadAdForUnit, which picks banner or native loading from the
 * request's load type. The timer and the ad callbacks reach the shared binding through null-safe
 * calls, and onDestroyView cancels the timer and destroys both ad helpers.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.banner.NativeAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.common.module.databinding.DialogIncorrectAnswerBinding
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.AnswerError
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.NativeAd
import com.common.module.logic.bean.NoneReward
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.AdViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R

class IncorrectAnswerDialog : FullScreenDialogFragment() {
    companion object {
        /**
         * The argument key must match the one read by the correctAnswer property, or the answer
         * text is never set.
         */
        fun newInstance(correctAnswer: String): IncorrectAnswerDialog = IncorrectAnswerDialog().apply {
            arguments = bundleOf(
                "correct_answer" to correctAnswer
            )
        }

        /**
         * Lets code that holds only a dialog reference feed an AdUnitResponseBean into the private
         * loadAdForUnit.
         */
        fun handleAdUnitResponse(dialog: IncorrectAnswerDialog, bean: AdUnitResponseBean) = dialog.loadAdForUnit(bean)
    }

    private var binding: DialogIncorrectAnswerBinding? = null
    private val viewModel: AdViewModel by viewModels()

    /**
     * Read lazily on first use. requireArguments throws if the dialog was built without arguments,
     * and a missing key gives null, which leaves the answer text unchanged.
     */
    private val correctAnswer by lazy { requireArguments().getString("correct_answer") }
    /**
     * The cast throws ClassCastException if the host application is not an MApplication.
     */
    private val application by lazy { requireActivity().application as MApplication }

    private val bannerHelper by lazy { BannerAdHelper() }
    private val nativeHelper by lazy { NativeAdManager() }

    // Keeps the confirm button disabled for five seconds, showing the remaining seconds.
    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding?.apply {
                confirmButton.apply {
                    isEnabled = false
                    alpha = 0.4f
                    // Integer division truncates, so 3999 ms remaining shows "3".
                    text = (millisUntilFinished / 1000).toInt().toString()
                }
            }
        }

        // Once the countdown ends, this is the only place that re-enables the button, which is the
        // only way to dismiss the dialog.
        override fun onFinish() {
            binding?.apply {
                confirmButton.apply {
                    isEnabled = true
                    alpha = 1f
                    setText(R.string.all_confirm)
                }
            }
        }
    }

    private fun initView(binding: DialogIncorrectAnswerBinding) {
        binding.apply {
            correctAnswer?.let {
                rightAnswerText.text = it
            }
            confirmButton.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun initData() {
        launchCoroutine {
            // Asks for a top banner in the AnswerError placement with no reward. The result comes
            // back through the LiveData that subscribeData observes.
            viewModel.loadAd(BannerAd(BannerAd.BannerPosition.Top), AnswerError, NoneReward)
        }
    }

    private fun loadAdForUnit(bean: AdUnitResponseBean) {
        LogUtil.debug("TAG", "获取到的广告位====$bean")
        // getAdLoadRequest returns a Result. A failure shows a toast, and load types other than
        // banner or native are ignored.
        viewModel.getAdLoadRequest(bean.adUnitId).onSuccess { request ->
            when (request.adLoadType) {
                is BannerAd -> loadBannerAd(bean.adUnitId)
                NativeAd -> loadNativeAd(bean.adUnitId)
                else -> {}
            }
        }.onFailure {
            viewModel.showNullParamsToast()
        }
    }

    private fun loadBannerAd(adUnitId: String) {
        // Without an initialized ad SDK nothing is loaded, and the problem is reported as a
        // non-fatal exception instead.
        if (application.isAdSdkInitialized()) {
            binding?.let { currentBinding ->
                bannerHelper.loadBannerAd(
                    requireActivity(),
                    currentBinding.topBanner,
                    adUnitId,
                    350f,
                    50f,
                    object : AdShowCallback {
                        override fun onShow(adInfo: String?) {
                            adInfo?.let { viewModel.adInfoRepost(it) }
                        }

                        override fun onClose(result: Boolean) {
                            // Closing destroys the helper's ads and empties the container, so no
                            // blank banner space is left behind.
                            bannerHelper.destroyAds()
                            currentBinding.topBanner.removeAllViews()
                        }

                        override fun onError(code: String?, msg: String?) {
                            LogUtil.debug("bannerAd", "code===$code,msg===$msg")
                        }
                    }
                )
            }
        } else {
            CrashReporter.reportException(RuntimeException(resources.getString(R.string.bug_ad_sdk_null)))
        }
    }

    private fun loadNativeAd(adUnitId: String) {
        if (application.isAdSdkInitialized()) {
            nativeHelper.loadAd(
                requireContext(),
                adUnitId,
                object : AdLoadCallback {
                    // The native ad is shown only after its load succeeds, so showAd never runs on
                    // an unloaded ad.
                    override fun success() {
                        loadBottomNativeAd()
                    }

                    override fun onError(code: String, msg: String) {
                        LogUtil.debug("nativeAd", "error: code===$code   msg===$msg ")
                    }
                }
            )
        } else {
            CrashReporter.reportException(RuntimeException(resources.getString(R.string.bug_ad_sdk_null)))
        }
    }

    private fun loadBottomNativeAd() {
        // If the binding is null the loaded ad is simply not shown.
        binding?.let { currentBinding ->
            nativeHelper.showAd(
                requireContext(),
                currentBinding.bottomNative,
                object : AdShowCallback {
                    override fun onShow(adInfo: String?) {
                        adInfo?.let { viewModel.adInfoRepost(it) }
                    }

                    override fun onClose(result: Boolean) {
                        nativeHelper.destroyAd()
                        currentBinding.bottomNative.removeAllViews()
                    }

                    override fun onError(code: String?, msg: String?) {
                        LogUtil.debug("TAG", "error: code===$code,msg===$msg ")
                    }
                }
            )
        }
    }

    private fun subscribeData() {
        launchCoroutine {
            // Both observers use viewLifecycleOwner, so they stop delivering once the view is
            // destroyed and could otherwise touch a dead binding.
            viewModel.splashAdUnitResult.observe(viewLifecycleOwner) { loadAdForUnit(it) }
            viewModel.adUnitResult.observe(viewLifecycleOwner, IncorrectAnswerAdUnitHandler(this@IncorrectAnswerDialog))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogIncorrectAnswerBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(this@IncorrectAnswerDialog.viewLifecycleOwner)
            observeEvent(viewModel.state)
        }
        // Back presses and outside touches cannot close the dialog, so the user must wait for the
        // countdown.
        isCancelable = false
        this.binding = binding
        initView(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
        countDownTimer.start()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops pending ticks from updating a view that no longer exists, and
        // destroying the helpers frees any ads still held.
        countDownTimer.cancel()
        bannerHelper.destroyAds()
        nativeHelper.destroyAd()
    }
}
