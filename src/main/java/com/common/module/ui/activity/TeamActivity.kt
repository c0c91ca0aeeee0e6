/*
 * Shows team statistics in a one-column list or two-column grid, plus a top banner ad and an
 * invite-friends dialog. onCreate inflates the data-binding layout and stores the binding. It then
 * calls initViews, which attaches the adapter and click handlers and hands off to
 * observeViewModel. That method requests statistics and an ad unit: statistics results feed the
 * adapter, and each ad unit triggers showBannerAd, which needs the stored binding and a ready ad
 * SDK. onDestroy destroys the helper's ads.
 */
package com.common.module.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.ActivityTeamBinding
import com.common.module.logic.adapter.StatisticsAdapter
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.NoneReward
import com.common.module.logic.bean.Team
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.dialog.InviteFriendsDialog
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.TeamViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R

/**
 * 团队activity
 */
open class TeamActivity() : BaseActivity() {

    /**
     * Null until onCreate assigns it; showBannerAd loads nothing while it is null.
     */
    var binding: ActivityTeamBinding? = null

    private val viewModel by viewModels<TeamViewModel>()

    private val adViewModel by viewModels<AdViewModel>()

    /**
     * Created on first banner load, or by onDestroy if no banner was ever loaded, since that
     * access also initializes it.
     */
    private val adManager by lazy { BannerAdHelper() }

    /**
     * The cast runs on first use and requires the application to be an MApplication.
     */
    private val app by lazy { application as MApplication }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeEvent(viewModel.state)

        // 更新 binding
        DataBindingUtil.setContentView<ActivityTeamBinding>(this, R.layout.activity_team).apply {
            observeEvent(viewModel.state)
            lifecycleOwner = this@TeamActivity
        }.also {
            binding = it
            // Runs after binding is assigned, so ad callbacks started from here can reach the
            // container.
            initViews(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.destroyAds()
    }

    @SuppressLint("SetTextI18n")
    private fun initViews(binding: ActivityTeamBinding) = with(binding) {
        // 初始化适配器
        val statisticsAdapter = StatisticsAdapter(this@TeamActivity)

        // 设置布局管理器
        statistics.layoutManager = if (statisticsAdapter.themeData.grid) {
            // The adapter's theme decides the layout: a two-column grid, otherwise a vertical
            // list.
            GridLayoutManager(this@TeamActivity, STATISTICS_SPAN_COUNT)
        } else {
            LinearLayoutManager(this@TeamActivity)
        }

        // 设置适配器
        statistics.adapter = statisticsAdapter

        // 设置返回按钮
        findViewById<View>(R.id.back)?.setOnClickListener {
            finish()
        }

        // 设置工具栏
        findViewById<MaterialToolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            // 返回
            finish()
        }

        inviteFriends.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            showFragment(InviteFriendsDialog())
        } })

        // Called last, after the adapter is attached, so the first submitted list has a target.
        observeViewModel(statisticsAdapter)
    }

    /**
     * Requests go out before observing; LiveData still delivers a value set in between once
     * observation starts.
     */
    private fun observeViewModel(statisticsAdapter: StatisticsAdapter) = with(viewModel) {
        // 加载数据
        getStatisticsData()

        // 观察统计数据
        statistics.observe(this@TeamActivity) { statisticsResponse ->
            statisticsAdapter.submitList(statisticsResponse.statistics)
        }

        // 观察广告单元数据
        adViewModel.loadAd(BannerAd(BannerAd.BannerPosition.Top), Team, NoneReward)
        adViewModel.adUnitResult.observe(this@TeamActivity) { bannerAdUnit ->
            // 显示 Banner 广告
            showBannerAd(bannerAdUnit.adUnitId)
        }
    }

    /**
     * When the ad SDK is ready, passes width 350 and height 50 to the helper for a banner in
     * bannerContainer. Otherwise it reports an exception and shows a toast.
     */
    private fun showBannerAd(adUnitId: String) {
        // 加载 Banner 广告的逻辑
        if (app.isAdSdkReady()) {
            // 加载广告
            binding?.run {
                adManager.loadBannerAd(this@TeamActivity, bannerContainer, adUnitId, 350F, 50F, object : AdShowCallback {
                    override fun onClose(isReward: Boolean) {
                    }

                    override fun onError(errorCode: String?, errorMessage: String?) {
                    }

                    // Only a non-null ad info string is forwarded to the view model; close and
                    // error callbacks do nothing.
                    override fun onShow(adInfo: String?) {
                        // 广告展示后更新
                        adInfo?.let { viewModel.adInfoRepost(adInfo) }
                    }
                })
            }
        } else {
            // The report and the toast repeat on every ad unit emission while the SDK is not
            // ready.
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToast(ToastMessage.of(getString(R.string.toast_ad_sdk_init_fail)))
        }
    }

    companion object {

        private const val STATISTICS_SPAN_COUNT = 2

        /**
         * Builds an explicit intent with no extras, so the screen takes no arguments.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TeamActivity::class.java))
        }
    }
}
