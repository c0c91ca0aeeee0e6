package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.click.bind
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.databinding.ActivityBindWechatBinding
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.WechatViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R
import com.hebcd.cdxt.ui.activity.BActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth

open class BindWechatActivity : BaseActivity() {

    lateinit var binding: ActivityBindWechatBinding

    private val wechatViewModel: WechatViewModel by viewModels()

    private val mApplication: MApplication by lazy {
        application as MApplication
    }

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

        mApplication.setBindingWechat(true)

        setupWechatLogin(binding = binding)

        initData()
    }

    fun initData() {
        launchCoroutine {
            wechatViewModel.loading().observe(this@BindWechatActivity) { isLoading ->
                if (isLoading) {
                    showWaitingDialog()
                } else {
                    dismissWaitingDialog()
                }
            }
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                wechatViewModel.uiState().collect { uiState ->
                    when (uiState) {
                        is WechatViewModel.WechatUiState.BindSuccessState -> {
                            backPressedCallback.remove()
                            showToastMessage(ToastMessage.of(uiState.message))

                            navigateToMain()
                        }

                        WechatViewModel.WechatUiState.IdleState -> {
                            // Do nothing
                        }

                    }
                }
            }
        }

    }


    private fun setupWechatLogin(binding: ActivityBindWechatBinding) {
        binding.wechatLogin.bind {
            val mIWXApi = mApplication.wxApi
            if (mIWXApi == null || !mIWXApi.isWXAppInstalled) {
                // 检测是否安装微信
                showToastMessage(ToastMessage.of(getString(R.string.toast_wechat_not_install)))
                return@bind
            }
            // 发送微信登录请求
            wechatViewModel.startLogin()
            val req = SendAuth.Req().apply {
                scope = "snsapi_userinfo" // 要获取的权限
                state = "wechat_login" // 自定义字符串
            }
            (application as MApplication).wxApi?.sendReq(req)
        }
    }

    private fun navigateToMain() {
        mApplication.setBindingWechat(false)
        MainActivity.navigator.startActivity(this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // The condition is always false, so the code in the intent is never handled here
        if ("".isNotEmpty()) {
            val code = intent.getStringExtra("wechat_code")
            if (code.isNullOrEmpty()) {
                // 回调未包含 code ，登录失败
                showToastMessage(ToastMessage.of(getString(R.string.toast_other_login_fail)))
            } else {
                wechatViewModel.bindWechat(code)
            }
        }
    }

    companion object Launcher {
        fun startActivity(
            context: Context,
            wxCode: String? = null,
        ) {
            Intent(context, BActivity::class.java).apply {
                if (wxCode != null) {
                    putExtra("wechat_code", wxCode)
                }
                context.startActivity(this)
            }
        }
    }
}
