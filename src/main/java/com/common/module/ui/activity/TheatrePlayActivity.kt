/*
 * Hosts a DJXSdk drama detail player and drives its ad-based episode unlock. The SDK calls back
 * into the activity as its unlock listener: unlockFlowStart keeps the SDK callback and asks
 * TheatrePlayViewModel to prepare an unlock. requestUnlock loads a reward video, showRewardAd
 * plays it, and onVideoClosed turns a verified view into a reward request on AdViewModel. Results
 * come back through LiveData observers registered in subscribeData, and both the widget and those
 * paths read state held in the two view models. Launch parameters travel as a parcelable extra
 * written by startActivity.
 */
package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.banner.RewardVideoAds
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.common.module.databinding.ActivityTheatrePlayBinding
import com.common.module.logic.bean.ADV5
import com.common.module.logic.bean.TheatrePlayParams
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.video.TheatrePlayViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R

class TheatrePlayActivity : BaseActivity(), IDJXDramaUnlockListener {

    /**
     * The cast is needed for isAdSdkReady, which requestUnlock checks before loading an ad.
     */
    private val application: MApplication by lazy { getApplication() as MApplication }
    internal val viewModel: TheatrePlayViewModel by viewModels()
    internal val adViewModel: AdViewModel by viewModels()
    /**
     * This is first read when the widget is built in onCreate, so a launch without the extra fails
     * there with a NullPointerException instead of opening an empty player.
     */
    internal val params: TheatrePlayParams by lazy {
        intent.getParcelableExtra("theatrePlayParams") ?: throw NullPointerException(" args  is null")
    }
    /**
     * Passing this registers the activity as the unlock listener, so the SDK calls showCustomAd
     * and unlockFlowStart on it, and the back button finishes the activity.
     */
    internal val detailConfig: DJXDramaDetailConfig by lazy {
        DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, 1, this).apply {
            infiniteScrollEnabled(true)
            hideLikeButton(false)
            hideFavorButton(false)
            hideCellularToast(true)
            hideRewardDialog(true)
            hideBack(false) { finish() }//显示顶部栏：返回
            hideTopInfo(false)//显示顶部信息
            hideBottomInfo(false)//显示底部信息
            hideMore(false)//显示更多按钮
            hideCellularToast(false)
            setScriptTipsTopMargin(-1)
            setIcpTipsBottomMargin(-1)
            setTopOffset(-1)
            setBottomOffset(-1)
        }
    }
    /**
     * View models outlive a recreated activity, so an unlock dialog or unlocking state still held
     * there wins over the launch index; for example, Unlocking with dramaIndex 5 and params.index
     * 2 opens playback at 5.
     */
    internal val widget: IDJXWidget by lazy {
        val startIndex =
            when (val unlockState = viewModel.unlockState.value) {
                is TheatrePlayViewModel.UnlockState.UnlockDialog -> unlockState.dramaIndex
                is TheatrePlayViewModel.UnlockState.Unlocking -> unlockState.dramaIndex
                else -> params.index
            }
        DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(params.id, startIndex, detailConfig)
                .currentDuration(params.duration)
                .fromGid(params.groupId)
                .from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED)
        )
    }
    private lateinit var binding: ActivityTheatrePlayBinding
    /**
     * Set by showCustomAd and null until the SDK has supplied one, so every use goes through a
     * safe call.
     */
    internal var customAdCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    /**
     * Set by unlockFlowStart and kept after that call returns; it stays null until the SDK starts
     * an unlock.
     */
    internal var unlockCallback: IDJXDramaUnlockListener.UnlockCallback? = null

    companion object {
        /**
         * The extra key must match the one the params delegate reads.
         */
        fun startActivity(context: Context, params: TheatrePlayParams) {
            val intent = Intent(context, TheatrePlayActivity::class.java)
            intent.putExtra("theatrePlayParams", params)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before addWidgetFragment, because the fragment is placed in its
        // container view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theatre_play)
        addWidgetFragment(binding)
        binding.lifecycleOwner = this
        subscribeData()
    }

    /**
     * commit only schedules the transaction, so the widget fragment attaches after onCreate
     * returns; it is tagged with the fragment's simple class name.
     */
    private fun addWidgetFragment(binding: ActivityTheatrePlayBinding) {
        supportFragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, widget.fragment, widget.fragment::class.simpleName)
            .commit()
    }

    /**
     * runCatching only captures exceptions thrown while starting the load. Load failures and an
     * unready ad SDK are reported through the view models instead, so a successful Result does not
     * mean an ad was loaded.
     */
    internal fun requestUnlock(adUnitId: String, customExtra: String): Result<Unit?> {
        return runCatching {
            application.run {
                if (isAdSdkReady()) {
                    RewardVideoAds.loadRewardVideoAd(
                        this@TheatrePlayActivity, adUnitId, customExtra,
                        object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback {
                            // This clears the loading flag and shows the load error, but only when
                            // an unlock is in progress.
                            override fun onError(code: String, message: String) {
                                adViewModel.reportError(ADV5, code, message, adUnitId)
                                adViewModel.markRewardTime()
                                adViewModel.loadingState.value = false
                                val unlocking = viewModel.getUnlockingInfo()
                                unlocking?.let { viewModel.showUnlockError("加载激励广告错误", unlocking.unlockInfo) }
                            }

                            // A loaded ad is shown at once, with the same ad unit id.
                            override fun success() {
                                showRewardAd(adUnitId)
                            }
                        })
                } else {
                    // Without a ready ad SDK no load is attempted; the problem goes to the crash
                    // reporter, and an unlock in progress gets a failure message.
                    CrashReporter.reportException(RuntimeException(this@TheatrePlayActivity.getString(R.string.bug_ad_sdk_null)))
                    val unlocking = viewModel.getUnlockingInfo()
                    unlocking?.let { viewModel.showUnlockError("解锁失败，请稍后再试", unlocking.unlockInfo) }
                }
            }
        }
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        super.showCustomAd(drama, callback)
        // The callback is kept so that onRewardArrived can report the reward's ecpm back to the
        // SDK.
        customAdCallback = callback
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?
    ) {
        unlockCallback = callback
        // The request is built for this drama with the ad unlock method, and it is prepared at the
        // episode the widget shows at this moment.
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,
            3,
            DJXDramaUnlockMethod.METHOD_AD,
            false
        )
        viewModel.prepareUnlock(unlockInfo, widget.currentDramaIndex)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: Map<String, Any>?
    ) {

    }

    internal fun showRewardAd(adUnitId: String) {
        // Loading is shown before the ad plays. The error path clears loadingState, and a verified
        // close sets it again while the reward is requested.
        adViewModel.showLoading()
        RewardVideoAds.showRewardVideoAd(this, object : com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback {
            // 广告错误
            override fun onError(code: String?, message: String?) {
                LogUtil.debug("rewardVideo", "error: ")
                adViewModel.loadingState.value = false
                viewModel.getUnlockingInfo()?.let { viewModel.showUnlockError("激励广告播放失败", it.unlockInfo) }
            }

            // 广告关闭，isVerifySuccess：是否有效（激励是否生效）
            override fun onClose(isVerifySuccess: Boolean) {
                LogUtil.debug("rewardVideo", "close: ")
                onVideoClosed(adUnitId, isVerifySuccess)
            }

            // 广告展示
            override fun onShow(adInfo: String?) {
                LogUtil.debug("rewardVideo", "show: ")
                // Ad info is reported only when the SDK supplies it.
                adInfo?.let { adViewModel.adInfoRepost(it) }
            }

            override fun onRewardArrived(value: com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo) {
                // Verification needs the recordId from the ad unit response. If rewardAdUnitResult
                // holds nothing yet, verification is skipped, but the SDK callback is still told
                // the ecpm.
                customAdCallback?.onShow(value.ecpm)
                LogUtil.debug("rewardVideo", "onRewardArrived: value===$value")
                val adUnitResponseBean = adViewModel.rewardAdUnitResult.value
                adUnitResponseBean?.let {
                    adViewModel.verifyReward(
                        adUnitId,
                        value.ecpm,
                        value.adn,
                        value.transactionId,
                        adUnitResponseBean.recordId,
                        null,
                        value.customData
                    )
                    adViewModel.requestRewardVerify()
                }
            }
        })
    }

    private fun subscribeData() {
        // The observers are bound to the activity lifecycle and must be registered first:
        // repeatOnLifecycle suspends until the activity is destroyed, so code placed after it
        // would not run in time. SubscribeDataCoroutine restarts on each STARTED and is cancelled
        // when the activity stops.
        launchCoroutine {
            adViewModel.apply {
                rewardAdUnitResult.observe(this@TheatrePlayActivity, UnlockAdCallback(this@TheatrePlayActivity))
                rewardResult.observe(this@TheatrePlayActivity, TheatreRewardCallback(this@TheatrePlayActivity))
                rewardAcceptResult.observe(this@TheatrePlayActivity, UnlockResultCallback(this@TheatrePlayActivity))
                loadingState.observe(this@TheatrePlayActivity, PlayStateCallback(this@TheatrePlayActivity))
                repeatOnLifecycle(Lifecycle.State.STARTED, SubscribeDataCoroutine(this@TheatrePlayActivity))
            }
        }
    }

    internal fun onVideoClosed(adUnitId: String, isVerifySuccess: Boolean) {
        launchCoroutine {
            // A close can arrive while the activity is in the background, so the work waits until
            // it is at least STARTED before showing toasts or changing state.
            lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
                // The reward time is marked on every close, verified or not, as it is on load
                // errors.
                adViewModel.markRewardTime()
                if (!isVerifySuccess) {
                    showToast(R.string.toast_reward_ad_fail)
                    val unlocking = viewModel.getUnlockingInfo()
                    // An unverified view re-prepares the same unlock info at the same episode
                    // index.
                    unlocking?.let { viewModel.prepareUnlock(it.unlockInfo, it.dramaIndex) }
                } else {
                    // A verified view fetches the ad load request. On success it shows loading,
                    // then prepares and requests the reward; on failure the pending unlock gets an
                    // error message.
                    val result = adViewModel.getAdLoadRequest(adUnitId)
                    if (result.isSuccess) {
                        adViewModel.loadingState.value = true
                        adViewModel.prepareReward(adUnitId)
                        adViewModel.requestReward()
                    }
                    if (result.isFailure) {
                        val exception = result.exceptionOrNull()
                        exception?.let {
                            val unlocking = viewModel.getUnlockingInfo()
                            unlocking?.let { viewModel.showUnlockError("获取解锁信息失败", unlocking.unlockInfo) }
                        }
                    }
                }
            }
        }
    }


}
