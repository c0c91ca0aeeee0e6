/*
 * Runs the launch sequence of privacy consent, update check, session validation and a splash ad,
 * then leaves for the main or login screen. checkPrivacy starts a chain in which each LiveData
 * observer fires the next view-model request: update info, then cached user info, then token check
 * or refresh, then the ad unit, then the ad load and show. startTime is set when the chain begins,
 * and both SDK waits share one 5000 ms budget measured from it. Failures, an empty ad unit or a
 * missing binding go to goToMain, and an absent or expired session goes to toLogin; each of these
 * finishes this activity. The adClosed and resumed flags hold the exit after the ad closes until
 * the activity is in the foreground.
 */
package com.common.module.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.bytedance.sdk.commonsdk.biz.proguard.banner.SplashAdManager
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdLoadCallback
import com.bytedance.sdk.commonsdk.biz.proguard.callback.AdShowCallback
import com.bytedance.sdk.commonsdk.biz.proguard.gromore.waitAdReady
import com.bytedance.sdk.commonsdk.biz.proguard.listener.PrivacyListener
import com.bytedance.sdk.commonsdk.biz.proguard.listener.UpdateCallback
import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import com.common.module.databinding.ActivitySplashBinding
import com.common.module.logic.bean.AdUnitResponseBean
import com.common.module.logic.bean.NewReleaseResponseBean
import com.common.module.logic.bean.UserInfoResponseBean
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.dialog.PrivacyDialog
import com.common.module.ui.dialog.UpdateAppDialog
import com.common.module.ui.vm.SplashViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    companion object {
        private const val TAG = "SplashActivity"

        /**
         * Total wait budget in milliseconds, counted from startTime and shared by the SDK waits in
         * loadSplashAd and showSplashAd.
         */
        private const val MAX_LAUNCHER_DELAY_TIME = 5000L
    }

    private val viewModel: SplashViewModel by viewModels()
    private val app by lazy { application as MApplication }
    private val splashAdHelper by lazy { SplashAdManager() }

    /**
     * Set in onCreate; showSplashAd checks it for null before using the ad container.
     */
    private var binding: ActivitySplashBinding? = null

    /**
     * Wall-clock millis taken when consent is already present or is just given; the ad wait
     * budgets are measured from it.
     */
    private var startTime = 0L

    /**
     * Set only by the ad's onClose callback.
     */
    private var adClosed = false

    /**
     * Cleared in onPause; onResume and checkAndNavigate both read and set it.
     */
    private var resumed = false

    // Leaves only once the ad is closed and the activity is in the foreground
    private fun checkAndNavigate() {
        if (resumed && adClosed) {
            goToMain()
        } else {
            resumed = true
        }
    }

    private fun observeViewModel() {
        //当前版本更新信息
        viewModel.appUpdateLiveData.observe(this) { it: NewReleaseResponseBean ->
            if (it.verNumber > 1) {
                val dialog = UpdateAppDialog()
                dialog.updateCallback = object : UpdateCallback {
                    override fun onContinue() {
                        viewModel.loadCachedUserInfo()
                    }
                }
                val bundle = Bundle()
                bundle.putSerializable("updateInfo", it)
                dialog.arguments = bundle
                showFragment(dialog)
            } else {
                viewModel.loadCachedUserInfo()
            }
        }
        //用户信息接口
        viewModel.userInfoLiveData.observe(this) { it: UserInfoResponseBean? ->
            if (it == null) {
                toLogin()
            } else {
                // Seconds, so it compares directly with the token expiry fields.
                val currentTime = System.currentTimeMillis() / 1000
                //token刷新有效期（判断刷新token是否有效）
                if (currentTime < it.tokenInfo.refreshExp.toLong()) {
                    val exp = it.tokenInfo.exp.toLong()
                    //token是否有效,若无效则需要刷新token
                    if ((currentTime < exp) && (exp - currentTime > 2 * 60 * 60)) {
                        //更新token
                        SessionStore.setToken(it.tokenInfo.token)
                        //请求用户开屏广告位
                        viewModel.getAdUnit()
                    } else {
                        //token需要刷新
                        viewModel.refreshUserInfo()
                    }
                } else {
                    //需要重新登陆
                    toLogin()
                }
            }
        }
        //刷新token接口
        viewModel.userInfoState.observe(this) { _: UserInfoResponseBean? ->
            //请求广告加载位
            viewModel.getAdUnit()
        }
        //开屏广告位
        viewModel.adUnitResult.observe(this) { it: AdUnitResponseBean ->
            LogUtil.debug(TAG, "开屏广告位====${it}")
            if (it.adUnitId != "") {
                // loadSplashAd suspends while it waits for the SDK, so it runs in a
                // lifecycle-bound coroutine.
                lifecycleScope.launch {
                    loadSplashAd(it.adUnitId)
                }
            } else {
                //跑出了空广告的异常
                CrashReporter.reportException(RuntimeException(getString(R.string.bug_splash_null)))
                goToMain()
            }
        }
    }

    private fun checkPrivacy() {
        //当前用户是否同意用户隐私
        if (viewModel.isUserLoggedIn()) {
            startTime = System.currentTimeMillis()
            //请求更新接口
            viewModel.getAppUpdate()
        } else {
            val dialog = PrivacyDialog()
            dialog.setListener(object : PrivacyListener {
                //同意用户协议
                override fun onAgree() {
                    startTime = System.currentTimeMillis()
                    viewModel.clearSplashCache()
                    (application as MApplication).onPrivacyAgreed()
                    //请求更新接口
                    viewModel.getAppUpdate()
                }

                //点击了用户协议
                override fun onOpenDocument(type: Int) {
                    goToPrivacy(type)
                }

                //拒绝用户协议
                override fun onDisagree() {
                    finish()
                }
            })
            showFragment(dialog)
        }
    }

    private suspend fun loadSplashAd(adId: String) {
        //计算加载等待时间
        val delayTime = MAX_LAUNCHER_DELAY_TIME - (System.currentTimeMillis() - startTime)
        val result = waitAdReady(TAG, "loadSplashAd", delayTime) {
            app.isSdkReady()
        }
        // A comparison with true, so both false and null results go to the main screen.
        if (result == true) {
            splashAdHelper.loadSplashAd(this, adId, object : AdLoadCallback {
                override fun onError(code: String, message: String) {
                    LogUtil.debug("TAG", "开屏广告加载失败,message===${message}")
                    goToMain()
                }

                override fun success() {
                    // showSplashAd suspends, so the callback starts a new coroutine for it.
                    lifecycleScope.launch {
                        showSplashAd()
                    }
                }
            })
        } else {
            goToMain()
        }
    }

    private suspend fun showSplashAd() {
        // Recomputed from the same startTime, so time spent loading the ad shrinks this wait.
        val delayTime = MAX_LAUNCHER_DELAY_TIME - (System.currentTimeMillis() - startTime)
        val result = waitAdReady(TAG, "showSplashAd", delayTime) {
            app.isSdkReady()
        }
        if (result == true&&binding!=null) {
            // Clears the container before the helper adds the ad view to it.
            binding!!.splashAdCl.removeAllViews()
            splashAdHelper.showSplashAd(
                this,
                binding!!.splashAdCl,
                object : AdShowCallback {
                    override fun onShow(adInfo: String?) {
                        adInfo?.let { viewModel.adInfoRepost(it) }
                        LogUtil.debug(
                            TAG,
                            "开屏广告展示"
                        )
                    }

                    override fun onClose(flag: Boolean) {
                        LogUtil.debug(
                            TAG, "开屏广告关闭"
                        )
                        // The helper is destroyed before navigation is decided, whether the
                        // activity leaves now or on its next resume.
                        splashAdHelper.destroy()
                        adClosed = true
                        // If the ad closes while the activity is paused, resumed is false, so
                        // checkAndNavigate only marks it true; the next onResume then sees true,
                        // calls checkAndNavigate again, and both flags lead to goToMain.
                        checkAndNavigate()
                    }

                    override fun onError(code: String?, message: String?) {
                        LogUtil.debug(
                            TAG, "error:开屏广告加载失败 "
                        )
                        goToMain()
                    }
                }
            )
        } else {
            goToMain()
        }
    }

    /**
     * Finishing removes the splash screen from the back stack once the next screen starts.
     */
    private fun goToMain() {
        MainActivity.startActivity(this)
        finish()
    }

    private fun toLogin() {
        LoginActivity.startActivity(this)
        finish()
    }

    private fun goToPrivacy(type: Int) {
        // Does not finish, so the privacy dialog flow continues when the user returns.
        PrivacyActivity.startActivity(this,type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before showSplashAd can reach splashAdCl.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        observeEvent(viewModel.state)
        binding!!.lifecycleOwner = this
        // Requests may start here before observeViewModel registers the observers that consume
        // their results.
        checkPrivacy()
        observeViewModel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes Back so the user cannot dismiss the splash screen partway through the chain.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Marks the activity as not in the foreground, so a close during the pause defers
        // navigation.
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // This is true here only if checkAndNavigate set it while the activity was paused, which
        // means the ad closed in the background.
        if (resumed) {
            checkAndNavigate()
        }
        resumed = true
    }

}
