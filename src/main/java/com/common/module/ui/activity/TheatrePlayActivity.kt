package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.withStateAtLeast
import com.bytedance.sdk.commonsdk.biz.proguard.util.h
import com.bytedance.sdk.commonsdk.biz.proguard.util.k
import com.bytedance.sdk.commonsdk.biz.proguard.banner.e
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
import com.common.module.logic.bean.AdLoadRequest
import com.common.module.logic.bean.TheatrePlayParams
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.video.TheatrePlayViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.hebcd.cdxt.ui.activity.THPActivity

class TheatrePlayActivity : BaseActivity(), IDJXDramaUnlockListener {

    private val application: MApplication by lazy { getApplication() as MApplication }
    internal val viewModel: TheatrePlayViewModel by viewModels()
    internal val adViewModel: AdViewModel by viewModels()
    internal val params: TheatrePlayParams by lazy {
        intent.getParcelableExtra("theatrePlayParams") ?: throw NullPointerException(" args  is null")
    }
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
    internal val widget: IDJXWidget by lazy {
        val startIndex =
            when (val unlockState = viewModel.unlockState().value) {
                is TheatrePlayViewModel.UnlockState.ConfirmUnlockState -> unlockState.index()
                is TheatrePlayViewModel.UnlockState.SuccessUnlockState -> unlockState.index()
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
    internal var customAdCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    internal var unlockCallback: IDJXDramaUnlockListener.UnlockCallback? = null

    companion object {
        fun startActivity(context: Context, params: TheatrePlayParams) {
            val intent = Intent(context, THPActivity::class.java)
            intent.putExtra("theatrePlayParams", params)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_theatre_play)
        addWidgetFragment(binding)
        binding.lifecycleOwner = this
        subscribeData()
    }

    private fun addWidgetFragment(binding: ActivityTheatrePlayBinding) {
        supportFragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, widget.fragment, widget.fragment::class.simpleName)
            .commit()
    }

    internal fun requestUnlock(dramaId: String, episodeId: String): Result<Unit?> {
        return runCatching {
            application.run {
                if (isAdSdkReady()) {
                    e.a.k(
                        this@TheatrePlayActivity, dramaId, episodeId,
                        object : com.bytedance.sdk.commonsdk.biz.proguard.n9.a {
                            override fun a(code: String, message: String) {
                                adViewModel.reportAdError(ADV5, code, message, dramaId)
                                adViewModel.finishAd()
                                adViewModel.playState().value = false
                                val x = viewModel.successUnlockState()
                                x?.let { viewModel.unlockFailed("加载激励广告错误", x.unlockInfo()) }
                            }

                            override fun success() {
                                showRewardAd(dramaId)
                            }
                        })
                } else {
                    h.a.b(RuntimeException(this@TheatrePlayActivity.getString(R.string.bug_ad_sdk_null)))
                    val x = viewModel.successUnlockState()
                    x?.let { viewModel.unlockFailed("解锁失败，请稍后再试", x.unlockInfo()) }
                }
            }
        }
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        super.showCustomAd(drama, callback)
        customAdCallback = callback
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        map: Map<String, Any>?
    ) {
        unlockCallback = callback
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,
            3,
            DJXDramaUnlockMethod.METHOD_AD,
            false
        )
        viewModel.startUnlock(unlockInfo, widget.currentDramaIndex)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        status: IDJXDramaUnlockListener.UnlockErrorStatus?,
        map: Map<String, Any>?
    ) {

    }

    internal fun showRewardAd(dramaId: String) {
        adViewModel.onAdShow()
        e.a.o(this, object : com.bytedance.sdk.commonsdk.biz.proguard.n9.d {
            // 广告错误
            override fun d(code: String?, message: String?) {
                k.a.a("rewardVideo", "error: ")
            }

            // 广告关闭，isVerifySuccess：是否有效（激励是否生效）
            override fun c(isVerifySuccess: Boolean) {
                k.a.a("rewardVideo", "close: ")
                onVideoClosed(dramaId, isVerifySuccess)
            }

            // 广告展示
            override fun a(adn: String?) {
                k.a.a("rewardVideo", "show: ")
                adn?.let { adViewModel.recordAdn(it) }
            }

            override fun b(value: com.bytedance.sdk.commonsdk.biz.proguard.n9.e) {
                customAdCallback?.onShow(value.b())
                k.a.a("rewardVideo", "onRewardArrived: value===$value")
                val adUnitResponseBean = adViewModel.adUnitData().value
                adUnitResponseBean?.let {
                    adViewModel.reportReward(
                        dramaId,
                        value.b(),
                        value.a(),
                        value.d(),
                        adUnitResponseBean.recordId,
                        null,
                        value.c()
                    )
                    adViewModel.onRewardReported()
                }
            }
        })
    }

    private fun subscribeData() {
        launchCoroutine {
            adViewModel.apply {
                adUnitData().observe(this@TheatrePlayActivity, UnlockAdCallback(this@TheatrePlayActivity))
                rewardData().observe(this@TheatrePlayActivity, RewardCallback(this@TheatrePlayActivity))
                unlockResultData().observe(this@TheatrePlayActivity, UnlockResultCallback(this@TheatrePlayActivity))
                playState().observe(this@TheatrePlayActivity, PlayStateCallback(this@TheatrePlayActivity))
                repeatOnLifecycle(Lifecycle.State.STARTED, SubscribeDataCoroutine(this@TheatrePlayActivity))
            }
        }
    }

    internal fun onVideoClosed(dramaId: String, isVerifySuccess: Boolean) {
        launchCoroutine {
            lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
                adViewModel.finishAd()
                if (!isVerifySuccess) {
                    showToast(R.string.toast_reward_ad_fail)
                    val x = viewModel.successUnlockState()
                    x?.let { viewModel.startUnlock(it.unlockInfo(), it.index()) }
                } else {
                    val result = adViewModel.buildUnlockRequest(dramaId)
                    if (result.isSuccess) {
                        val apiUnlockEpisodeRequest = result.getOrNull() as AdLoadRequest
                        adViewModel.playState().value = true
                        adViewModel.submitUnlock(dramaId)
                        adViewModel.refreshAdUnit()
                    }
                    if (result.isFailure) {
                        val exception = result.exceptionOrNull()
                        exception?.let {
                            val x = viewModel.successUnlockState()
                            x?.let { viewModel.unlockFailed("获取解锁信息失败", x.unlockInfo()) }
                        }
                    }
                }
            }
        }
    }


}
