/*
 * Shows the user-center list as a full-screen dialog, in a two-column grid with a top and a bottom
 * banner ad slot. onCreateView inflates the binding and then calls initViews, which sets up the
 * grid, span sizes and click routing. It then calls initData, which observes the list and ad-unit
 * results and, after 500 ms, asks AdViewModel for the top banner. Each ad-unit result goes through
 * onAdUnitLoaded, which passes banner requests to loadBanner. loadBanner picks the helper and
 * container for that position. Both helpers are destroyed in onDestroy.
 */
package com.common.module.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.commonsdk.biz.proguard.banner.BannerAdHelper
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.common.module.databinding.FragmentUserCenterBinding
import com.common.module.logic.adapter.UserCenterAdapter
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.BALANCE
import com.common.module.logic.bean.BannerAd
import com.common.module.logic.bean.BannerError
import com.common.module.logic.bean.NoneReward
import com.common.module.logic.bean.ProfileTop
import com.common.module.logic.bean.UserCenter
import com.common.module.ui.activity.PrivacyActivity
import com.common.module.ui.activity.WithdrawActivity
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.dialog.DeleteUserDialog
import com.common.module.ui.vm.AdViewModel
import com.common.module.ui.vm.UserCenterViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserCenterFragment : FullScreenDialogFragment() {

    /**
     * Stays null until onCreateView runs; loadBanner reads it through ?.let, so a banner load with
     * no binding does nothing.
     */
    private var binding: FragmentUserCenterBinding? = null
    private val userCenterViewModel by viewModels<UserCenterViewModel>()
    /**
     * Built on first access, so the click listener set in initViews and the list submitted in
     * initData go to the same adapter instance.
     */
    private val adapter: UserCenterAdapter by lazy {
        UserCenterAdapter()
    }

    private val adViewModel: AdViewModel by viewModels()

    /**
     * Throws ClassCastException if the application is not an MApplication; because it is lazy,
     * requireActivity is only called on first use in loadBanner.
     */
    private val app: MApplication by lazy {
        requireActivity().application as MApplication
    }

    // 双 Banner 管理器，分别管理顶部和底部 Banner
    private val topBannerManager: BannerAdHelper by lazy {
        BannerAdHelper()
    }
    /**
     * Each slot has its own helper, so onClose for one banner destroys only that slot's ads.
     */
    private val bottomBannerManager: BannerAdHelper by lazy { BannerAdHelper() }


    private fun initData(binding: FragmentUserCenterBinding) {
        // 延迟加载顶部 Banner
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope rather than the view's, so it is cancelled
            // only when the fragment itself is destroyed.
            delay(500)
            // Only the top position is requested here; the bottom container is filled only if a
            // result with Bottom position arrives.
            adViewModel.loadAd(BannerAd(BannerAd.BannerPosition.Top), ProfileTop, NoneReward)
        }

        // 观察用户中心列表
        userCenterViewModel.publicUserCenters.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            // Keeps exactly one of the placeholder and the list visible; an empty list shows
            // noData and hides userInfoRv.
            binding.noData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.userInfoRv.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        // 观察广告单元加载成功，加载 Banner
        adViewModel.adUnitResult.observe(viewLifecycleOwner) { adBean ->
            onAdUnitLoaded(adBean)
        }
    }

    private fun initViews(binding: FragmentUserCenterBinding) {
        val topBanner = binding.topBanner
        topBanner.visibility = View.VISIBLE
        val bottomBanner = binding.bottomBanner
        // The bottom slot starts hidden, and nothing in this class sets it back to VISIBLE.
        bottomBanner.visibility = View.GONE

        binding.settingToolbar.setNavigationOnClickListener {
            dismiss()
        }
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // The grid has 2 spans; BALANCE items take 1 span so two of them share a row, and every
        // other item takes 2 and fills its own row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val isBalance = adapter.getItemViewType(position) == BALANCE
                return if (isBalance) {
                    1
                } else {
                    2
                }
            }
        }
        adapter.setOnItemClickListener {
            when (it) {
                is UserCenter.InfoItem -> {
                    // Routing matches the item's title text exactly, so renaming a title in the
                    // data silently stops its click action.
                    when (it.title) {
                        "账号注销" -> {
                            // 使用 showFragment 方法显示注销页面
                            (requireActivity() as BaseActivity).showFragment(DeleteUserDialog())
                        }

                        "隐私条款" -> {
                            openPrivacy(1)
                        }

                        "更多应用" -> {
                            // startActivity throws when no installed app handles ACTION_VIEW for
                            // the link; the catch only prints the stack trace.
                            try {
                                // 跳转到应用下载页面
                                val webIntent = Intent(Intent.ACTION_VIEW)
                                webIntent.data =
                                    Uri.parse("https://apps.example/app/downloads")
                                startActivity(webIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                is UserCenter.Title -> {}
                is UserCenter.UserAvatarAndAccount -> {

                }

                is UserCenter.UserBalance -> {

                }

                // Withdraw is matched by equality instead of `is`, as it is used as a single
                // object.
                UserCenter.Withdraw -> {
                    WithdrawActivity.startActivity(requireContext())
                }
            }
        }

        binding.userInfoRv.layoutManager = layoutManager
        binding.userInfoRv.adapter = adapter
    }

    /**
     * 当广告单元加载成功时，加载 Banner 广告
     */
    private fun onAdUnitLoaded(adBean: AdUnitResponseBean) {
        // Fetches the load request stored for this ad unit id, wrapped in a Result.
        val adResult = adViewModel.getAdLoadRequest(adBean.adUnitId)
        // 判断广告单元类型，如果是 Banner 广告，则加载 Banner 广告
        if (adResult.isSuccess) {
            adResult.getOrNull()?.let {
                val type = it.adLoadType
                if (type is BannerAd) {
                    val isBottom = type.position == BannerAd.BannerPosition.Bottom
                    loadBanner(isBottom, adBean.adUnitId)
                }
            }
        }
        // Only a failed lookup shows the toast; a successful request that is not a BannerAd is
        // ignored without notice.
        adResult.exceptionOrNull()?.let { adViewModel.showNullParamsToast() }
    }

    /**
     * 根据位置加载 Banner 广告
     */
    private fun loadBanner(isBottom: Boolean, adUnitId: String) {
        when {
            // If the ad SDK is not ready, no banner is loaded and an exception is reported
            // instead.
            app.isAdSdkReady() -> {
                binding?.let { binding ->
                    val bannerAdManager =
                        if (isBottom) bottomBannerManager
                        else topBannerManager

                    val bannerContainer =
                        if (isBottom) binding.bottomBanner
                        else binding.topBanner

                    // 加载 Banner 广告
                    val expressWidth = 350f
                    // The banner is requested at a fixed 350 by 150 size whatever the container's
                    // measured size.
                    val expressHeight = 150f
                    bannerAdManager.loadBannerAd(
                        requireActivity(),
                        bannerContainer,
                        adUnitId,
                        expressWidth,
                        expressHeight,
                        object : AdShowCallback {
                            override fun onShow(adInfoJson: String?) {
                                // A null adInfoJson is not reported.
                                adInfoJson?.let { adViewModel.adInfoRepost(it) }
                            }

                            override fun onClose(isReward: Boolean) {
                                // 销毁 Banner 广告
                                bannerAdManager.destroyAds()
                                // Destroying the ads and then emptying the container leaves that
                                // slot without a banner until another load for that position.
                                bannerContainer.removeAllViews()
                            }

                            override fun onError(errCode: String?, errMsg: String?) {
                                LogUtil.debug(
                                    "banner", "error: code===$errCode   msg===$errMsg "
                                )
                                // The report carries the ad unit id, so failures can be tied to
                                // the top or bottom slot's unit.
                                adViewModel.reportError(
                                    BannerError, "code===$errCode", "message===$errMsg", adUnitId
                                )
                            }
                        })

                }
            }

            else -> CrashReporter.reportException(
                RuntimeException(getString(R.string.bug_ad_sdk_null))
            )
        }
    }

    private fun openPrivacy(index: Int) {
        PrivacyActivity.startActivity(requireActivity(), index)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserCenterBinding.inflate(inflater, container, false)
        // Binds data-binding observers to the view lifecycle, so they stop when the view is
        // destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner

        observeEvent(userCenterViewModel.state)
        // binding was assigned just above, so the !! here holds.
        initViews(binding!!)
        initData(binding!!)
        return binding?.root!!
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("TAG", "onDestroy: ")
        // Releases both helpers when the fragment is destroyed, whether or not their banners were
        // ever loaded.
        topBannerManager.destroyAds()
        bottomBannerManager.destroyAds()
    }
}
