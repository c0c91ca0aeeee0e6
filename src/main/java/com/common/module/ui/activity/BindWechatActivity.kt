/*
 * Holds the user on a screen that links a WeChat account, and leaves only after the binding
 * succeeds. onCreate blocks the back button, marks the application as binding through
 * setBindingWechat(true), wires the login button and starts watching the view model. A click sends
 * a SendAuth request through the application's wxApi. The resulting code comes back through
 * onNewIntent in the "wechat_code" extra and is passed to wechatViewModel.bindWechat. When uiState
 * becomes BindWechatSuccess, the back block is removed, the flag is cleared and MainActivity
 * replaces this screen.
 */
package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.ActivityBindWechatBinding
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.BindWechatSuccess
import com.common.module.ui.vm.IdleState
import com.common.module.ui.vm.WechatViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.tencent.mm.opensdk.modelmsg.SendAuth

open class BindWechatActivity : BaseActivity() {

    lateinit var binding: ActivityBindWechatBinding

    private val wechatViewModel: WechatViewModel by viewModels()

    private val mApplication: MApplication by lazy {
        application as MApplication
    }

    /**
     * Enabled from construction, so every back press is swallowed until this callback is removed
     * on BindWechatSuccess.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing, block back action
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_bind_wechat,
        )

        observeEvent(wechatViewModel.state)

        binding.lifecycleOwner = this

        // This screen sets the flag here and clears it again in navigateToMain, just before
        // finishing.
        mApplication.setBindingWechat(true)

        setupWechatLogin(binding = binding)

        initData()
    }

    fun initData() {
        launchCoroutine {
            wechatViewModel.loading.observe(this@BindWechatActivity) { isLoading ->
                if (isLoading) {
                    showWaitingDialog()
                } else {
                    hideWaitingDialog()
                }
            }
            // Collection is cancelled when the activity drops below STARTED and restarts when it
            // returns, so UI work such as navigation only runs while the screen is started.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                wechatViewModel.uiState.collect { uiState ->
                    when (uiState) {
                        is BindWechatSuccess -> {
                            // Removed before navigating so back handling is normal again once the
                            // screen is left.
                            backPressedCallback.remove()
                            showToast(ToastMessage.of(uiState.message))

                            navigateToMain()
                        }

                        IdleState -> {
                            // Do nothing
                        }

                    }
                }
            }
        }

    }


    private fun setupWechatLogin(binding: ActivityBindWechatBinding) {
        binding.wechatLogin.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            val mIWXApi = mApplication.wxApi
            // A missing wxApi is handled the same way as WeChat not being installed: a toast, and
            // no request is sent.
            if (mIWXApi == null || !mIWXApi.isWXAppInstalled) {
                // 检测是否安装微信
                showToast(ToastMessage.of(getString(R.string.toast_wechat_not_install)))
                return
            }
            // 发送微信登录请求
            wechatViewModel.showLoading()
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo" // 要获取的权限
                state = "wechat_login" // 自定义字符串
            }
            (application as MApplication).wxApi?.sendReq(req)
        } })
    }

    private fun navigateToMain() {
        mApplication.setBindingWechat(false)
        MainActivity.startActivity(this)
        finish()
    }

    /**
     * Receives the auth result when this instance gets a new intent. setIntent makes getIntent
     * return it. A missing or empty "wechat_code" shows the failure toast and skips binding.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val code = intent.getStringExtra("wechat_code")
        if (code.isNullOrEmpty()) {
            // 回调未包含 code ，登录失败
            showToast(ToastMessage.of(getString(R.string.toast_other_login_fail)))
        } else {
            wechatViewModel.bindWechat(code)
        }
    }

    companion object Launcher {
        fun startActivity(
            context: Context,
            wxCode: String? = null,
        ) {
            // The extra is added only for a non-null code, so a plain launch carries no
            // "wechat_code".
            Intent(context, BindWechatActivity::class.java).apply {
                if (wxCode != null) {
                    putExtra("wechat_code", wxCode)
                }
                context.startActivity(this)
            }
        }
    }
}
