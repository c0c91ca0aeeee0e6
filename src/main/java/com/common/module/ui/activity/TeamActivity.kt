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
import com.bytedance.sdk.commonsdk.biz.proguard.click.bind
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.common.module.databinding.ActivityTeamBinding
import com.common.module.logic.adapter.StatisticsAdapter
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.dialog.InviteFriendsDialog
import com.common.module.ui.vm.TeamViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.hebcd.cdxt.ui.activity.TActivity

/**
 * 团队activity
 */
open class TeamActivity() : BaseActivity() {

    var binding: ActivityTeamBinding? = null

    private val viewModel by viewModels<TeamViewModel>()

    private val adManager by lazy { BannerAdHelper() }

    private val app by lazy { application as MApplication }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeEvent(viewModel.eventLiveData())

        // 更新 binding
        DataBindingUtil.setContentView<ActivityTeamBinding>(this, R.layout.activity_team).apply {
            observeEvent(viewModel.eventLiveData())
            lifecycleOwner = this@TeamActivity
        }.also {
            binding = it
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
        statistics.layoutManager = if (statisticsAdapter.layoutConfig().isGrid) {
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

        inviteFriends.bind {
            showFragment(InviteFriendsDialog())
        }

        observeViewModel(statisticsAdapter)
    }

    private fun observeViewModel(statisticsAdapter: StatisticsAdapter) = with(viewModel) {
        // 加载数据
        loadStatistics()

        // 观察统计数据
        statisticsLiveData().observe(this@TeamActivity) { statisticsResponse ->
            statisticsAdapter.submitList(statisticsResponse.statistics)
        }

        // 观察广告单元数据
        adUnitLiveData().observe(this@TeamActivity) { bannerAdUnit ->
            // 显示 Banner 广告
            showBannerAd(bannerAdUnit.adUnitId)
        }
    }

    private fun showBannerAd(adUnitId: String) {
        // 加载 Banner 广告的逻辑
        if (app.isAdSdkReady()) {
            // 加载广告
            binding?.run {
                adManager.loadBannerAd(this@TeamActivity, bannerContainer, adUnitId, 350F, 50F, object : AdShowCallback {
                    override fun onAdStateChanged(isReady: Boolean) {
                    }

                    override fun onAdFailed(errorCode: String, errorMessage: String) {
                    }

                    override fun onAdLoaded(adId: String?) {
                        // 广告展示后更新
                        adId?.let { viewModel.updateAdUnit(adUnitId = adId) }
                    }
                })
            }
        } else {
            CrashReporter.reportException(RuntimeException(getString(R.string.bug_ad_sdk_null)))
            showToastMessage(ToastMessage.factory.create(getString(R.string.toast_ad_sdk_init_fail)))
        }
    }

    companion object {

        private const val STATISTICS_SPAN_COUNT = 2

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TActivity::class.java))
        }
    }
}
