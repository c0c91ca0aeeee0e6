/*
 * Shows a paged list of assist records for a chosen date and type, and lets the user help a record
 * by watching a reward video ad. onCreate binds static view data, then registers LiveData
 * observers and click listeners; refresh and load-more requests on assistViewModel come back
 * through recordsLiveData, which replaces or extends the adapter's data depending on the page.
 * Tapping a record's help icon stores its serial as recordId and calls assistCallback; a status of
 * 0 in detailLiveData then starts an ad-unit request, whose result flows through onAdUnitLoaded,
 * loadRewardAd and showRewardAd. Reward arrival and a verified close hand the ad data to
 * adViewModel, and encryptDataResult triggers a list refresh.
 */
package com.common.module.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.bytedance.sdk.commonsdk.biz.proguard.banner.RewardVideoAds
import com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.databinding.ActivityAssistRecordingBinding
import com.common.module.logic.adapter.AssistRecordingItemAdapter
import com.common.module.logic.bean.ADV5
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.AssistActivity
import com.common.module.logic.bean.GoodsAssist
import com.common.module.logic.bean.RewardAd
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.AssistRecordingViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R

class AssistRecordingActivity : BaseActivity() {

    internal val assistViewModel: AssistRecordingViewModel by viewModels()
    internal val adapter: AssistRecordingItemAdapter = AssistRecordingItemAdapter(ArrayList())
    internal val adViewModel: AdViewModel by viewModels()
    private val app: MApplication by lazy { application as MApplication }

    /**
     * Set to true once the reward video is on screen and cleared again by its close or error
     * callback.
     */
    internal var rewardPending = false
    private lateinit var binding: ActivityAssistRecordingBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Event observation is registered before the layout is inflated; the remaining setup needs
        // binding, so it runs after setContentView.
        observeEvent(assistViewModel.state)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assist_recording)
        binding.lifecycleOwner = this
        bindViewData(binding)
        // bindViewData runs first so the list adapter and refresh listener exist before any record
        // data or clicks can arrive.
        observeViewModel(binding)
        bindListeners(binding)
    }

    private fun observeViewModel(binding: ActivityAssistRecordingBinding) {
        assistViewModel.recordsLiveData.observe(this) { list ->

            binding.helpOthersTimes.text =
                "(${assistViewModel.assistCount.get()}/${assistViewModel.assistTotal.get()})"
            // The empty check reads the view model's accumulated recordList, not the emitted page,
            // and it stops both indicators because either a refresh or a load-more may be running.
            if (assistViewModel.recordList.isEmpty()) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                binding.noData.visibility = View.VISIBLE
                binding.recordsList.visibility = View.GONE
                return@observe
            } else {
                binding.noData.visibility = View.GONE
                binding.recordsList.visibility = View.VISIBLE
                // Page 1 means a refresh, so the adapter's data is replaced. Any later page is
                // appended, and an empty page only stops the load-more indicator.
                if (assistViewModel.page == 1) {
                    binding.refreshLayout.finishRefresh()
                    adapter.setList(list.toMutableList())
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if (list.isNotEmpty()) {
                        adapter.addData(list.toMutableList())
                    }

                }
            }
        }
        assistViewModel.detailLiveData.observe(this) {
            if (it != null) {
                // Only status 0 leads to an ad. Statuses 1 and 3 show the same toast, status 2
                // shows the same toast as a null detail, and any other value does nothing.
                when (it.activity.assistStatus) {
                    0 -> {
                        // When canLoadAd is false, the toast shows the bean's interval and the ad
                        // request is skipped.
                        val bean = adViewModel.getAdLoadBean(true)
                        if (!bean.canLoadAd) {
                            ToastMessage.of(
                                getString(
                                    R.string.toast_waiting,
                                    bean.interval
                                )
                            ).apply { showToast(this) }
                            return@observe
                        }

                        // The ad-unit answer arrives through rewardAdUnitResult, which is observed
                        // below and passed to onAdUnitLoaded.
                        adViewModel.loadAd(
                            RewardAd(),
                            AssistActivity,
                            GoodsAssist
                        )

                    }

                    1 -> {
                        ToastUtils.showShort("商品已完成")
                    }

                    2 -> {
                        ToastUtils.showShort("助力已结束")
                    }

                    3 -> {
                        ToastUtils.showShort("商品已完成")
                    }
                }
            } else {
                ToastUtils.showShort("助力已结束")
            }
        }

        adViewModel.rewardAdUnitResult.observe(this) { response ->
            onAdUnitLoaded(response)
        }

        // The response body is ignored; the list is reloaded so it reflects the reward that was
        // just granted.
        adViewModel.encryptDataResult.observe(this) { response ->
            assistViewModel.refresh()

        }

    }

    private fun bindViewData(binding: ActivityAssistRecordingBinding) {
        binding.toolbar.title = "帮我助力"
        binding.tvTimeSelect.text = "${assistViewModel.date.get()}   ▼"
        binding.tvAssistSelect.text = "助力   ▼"
        binding.recordsList.adapter = adapter
        // Both callbacks end in recordsLiveData, whose observer stops the matching indicator.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                assistViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                assistViewModel.loadMoreRecords()

            }
        })
    }

    /**
     * 当广告位加载完成时被调用。
     *
     * @param bean 包含广告位相关信息的 [AdUnitResponseBean] 对象，包括广告位类型等信息。
     */
    internal fun onAdUnitLoaded(bean: AdUnitResponseBean) {
        LogUtil.debug("TAG", "获取到的广告位====$bean")
        // The two checks are independent: a successful request whose load type is RewardAd starts
        // loading, a failed request shows the null-params toast, and any other load type does
        // nothing.
        val adLoadRequest = adViewModel.getAdLoadRequest(bean.adUnitId)
        if (adLoadRequest.isSuccess) {
            when (adLoadRequest.getOrNull()?.adLoadType) {
                is RewardAd -> loadRewardAd(bean.adUnitId, bean.customExtra)
                else -> {}
            }
        }
        if (adLoadRequest.exceptionOrNull() != null) {
            adViewModel.showNullParamsToast()
        }
    }


    /**
     * 加载激励视频广告。
     *
     * @param adId 广告位ID
     * @param customExtra 广告位的自定义扩展数据
     */
    private fun loadRewardAd(adId: String, customExtra: String) {
        // When the ad SDK is not ready, an exception is reported and the user gets a toast instead
        // of an ad.
        if (app.isAdSdkReady()) {
            RewardVideoAds.loadRewardVideoAd(
                this, adId, customExtra,
                object : com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback {
                    override fun onError(code: String, message: String) {
                        LogUtil.debug("TAG", "failed: code===${code}  messgar==${message}")
                        adViewModel.reportError(
                            ADV5,
                            code,
                            message,
                            adId
                        )
                        // On a load failure the reward time is still marked and the loading state
                        // is cleared, so the spinner stops.
                        adViewModel.markRewardTime()
                        adViewModel.loadingState.value = false
                        ToastMessage.of(getString(R.string.toast_load_ad_fail)).apply { showToast(this) }
                    }

                    override fun success() {
                        // The video is shown as soon as it has loaded.
                        showRewardAd(adId)
                    }
                }
            )

        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            ToastMessage.of(getString(R.string.toast_ad_sdk_init_fail)).apply { showToast(this) }
        }
    }

    private fun bindListeners(binding: ActivityAssistRecordingBinding) {
        findViewById<View>(R.id.back)?.setOnClickListener { view ->
            finish()
        }
        findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)
            ?.setNavigationOnClickListener { view ->
                finish()
            }
        // The item's help icon must be registered as a child click view, or the child click
        // listener below never fires for it.
        adapter.addChildClickViewIds(R.id.iv_help_assist)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_help_assist) {

                val bean = adapter.getItem(position)
                // This assistSn is later passed to verifyReward as the record to credit.
                assistViewModel.recordId.set(bean.assist.assistSn)
                assistViewModel.assistCallback()
            }
        }
        binding.tvAssistSelect.setOnClickListener { view ->
            if (assistViewModel.type.get() != 0) {
                binding.tvAssistSelect.text = "助力   ▼"
                assistViewModel.type.set(0)
                adapter.type = 0
                binding.toolbar.title = "帮我助力"
            } else {
                binding.tvAssistSelect.text = "协助   ▼"
                assistViewModel.type.set(1)
                adapter.type = 1
                binding.toolbar.title = "帮TA助力"
            }

            assistViewModel.refresh()
        }
        binding.tvTimeSelect.setOnClickListener { view ->
            val datePicker = DatePickerDialog.OnDateSetListener { _: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                assistViewModel.year.set(year)
                // The picker's month is zero-based and is stored raw so the dialog reopens on the
                // same month. The label adds one and zero-pads the month and day, so monthOfYear 2
                // and dayOfMonth 5 give "-03-05".
                assistViewModel.month.set(monthOfYear)
                assistViewModel.day.set(dayOfMonth)
                val month = monthOfYear + 1
                val day = dayOfMonth.toString().padStart(2, '0')
                if (month < 10)
                    assistViewModel.date.set("$year-0$month-$day").also {
                        binding.tvTimeSelect.text = "$year-0$month-$day   ▼"
                    }
                else
                    assistViewModel.date.set("$year-$month-$day").also {
                        binding.tvTimeSelect.text = "$year-$month-$day   ▼"
                    }

                assistViewModel.refresh()
            }
            // The non-null assertions need year, month and day to be set in the view model before
            // the first tap, or this throws.
            DatePickerDialog(
                this,
                R.style.MyDatePickerDialogTheme,
                datePicker,
                assistViewModel.year.get()!!,
                assistViewModel.month.get()!!,
                assistViewModel.day.get()!!
            ).apply {
                // An empty title hides the dialog's default date header text.
                setTitle("")
                show()
            }
        }

        // The outcome of the reward request goes to RewardCallback, which is given the binding and
        // this activity.
        adViewModel.rewardResult.observe(this, RewardCallback(binding, this))


    }


    /**
     * 显示激励视频广告。
     *
     * @param adUnitId 广告位ID
     */
    internal fun showRewardAd(adUnitId: String) {
        RewardVideoAds.showRewardVideoAd(this, object : RewardShowCallback {
            override fun onShow(info: String?) {
                LogUtil.debug("rewardVideo", "show: ")
                // Once the video is visible the loading state is cleared.
                adViewModel.loadingState.value = false
                rewardPending = true
            }

            override fun onClose(rewardVerified: Boolean) {
                LogUtil.debug("rewardVideo", "close: ")
                rewardPending = false
                // The reward time is marked on every close, whether the reward was verified or
                // not, before the close is handled.
                adViewModel.markRewardTime()
                onVideoClose(adUnitId, rewardVerified)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                LogUtil.debug("rewardVideo", "error: ")
                adViewModel.loadingState.value = false
                rewardPending = false
            }

            override fun onRewardArrived(value: com.bytedance.sdk.commonsdk.biz.proguard.callback.RewardInfo) {
                LogUtil.debug("rewardVideo", "onRewardArrived: value===${value}")
                // Verification needs the recordId of the last ad-unit response, so when no
                // response is held the reward data is not sent.
                val rewardAdUnit = adViewModel.rewardAdUnitResult.value

                if (rewardAdUnit != null) {
                    adViewModel.verifyReward(
                        adUnitId,
                        value.ecpm,
                        value.adn,
                        value.transactionId,
                        rewardAdUnit.recordId,
                        assistViewModel.recordId.get(),
                        value.customData
                    )
                    adViewModel.requestRewardVerify()
                }
            }
        })
    }

    /**
     * 视频广告关闭后的回调。
     */
    internal fun onVideoClose(adUnitId: String, rewardVerified: Boolean) {
        // The class of the Result is only logged and has no effect on the flow.
        val clazz =
            adViewModel.getAdLoadRequest(adUnitId).javaClass
        LogUtil.debug("videoClose", "videoClose: 奖励类型===$clazz ")
        // A verified close sets the loading state, then prepares and requests the reward in that
        // order. An unverified close only shows a toast.
        if (rewardVerified) {
            adViewModel.apply {
                loadingState.value = true
                prepareReward(adUnitId)
                requestReward()
            }
        } else {
            ToastMessage.of(getString(R.string.toast_reward_ad_fail)).apply { showToast(this) }
        }
    }

    companion object {
        /**
         * 启动活动页面。
         */
        fun startActivity(context: Context) {
            // The intent carries no extras, so the screen starts from the view models' defaults.
            context.startActivity(Intent(context, AssistRecordingActivity::class.java))
        }
    }

}
