/*
 * Drives a login screen where the user signs in with phone number, password and an image captcha.
 * onCreate inflates the layout and keeps the binding, initView and normalLogin attach the click
 * handlers, and subscribeData loads the first captcha and starts watching the view models. The
 * login button checks the form, then calls loginViewModel.userLogin. When userInfoViewModel
 * publishes a user, the screen opens either the WeChat binding screen or the main screen and
 * finishes. onNewIntent handles a login returned from another app, and five quick taps on the
 * agreement text turn on debug logging.
 */
package com.common.module.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.PhoneUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.codec.PhoneCodec
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import com.common.module.databinding.ActivityLoginBinding
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.LoginViewModel
import com.common.module.ui.vm.UserInfoViewModel
import com.hebcd.cdxt.MApplication
import com.hebcd.cdxt.R

class LoginActivity : BaseActivity() {

    /**
     * Starts false, so the login button shows a toast until the agreement image has been tapped.
     * Each tap on that image flips it and swaps the drawable.
     */
    private var isAgreed = false//是否勾选同意协议
    /**
     * True means the password is currently masked. The first tap in onPasswordVisibilityClick
     * shows the plain text and sets this to false.
     */
    private var passwordVisible = true//密码显示
    /**
     * Assigned in onCreate right after setContentView. The LiveData observers read it through safe
     * calls.
     */
    internal var binding: ActivityLoginBinding? = null
    internal val loginViewModel by viewModels<LoginViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()
    private var loginType: Int = 1
    /**
     * The id is looked up the first time this is read. lazy stores that result, so a read before
     * binding is set would keep null for the life of the activity. onCreate assigns binding before
     * normalLogin reads it.
     */
    private val freeLoginView: View? by lazy {
        binding?.root?.findViewById<View>(R.id.free_login)
    }
    private val freeLoginBtn: View? by lazy {
        binding?.root?.findViewById<View>(R.id.free_login_btn)
    }
    /**
     * The cast only works if the manifest declares MApplication as the application class.
     */
    private val app: MApplication by lazy {
        application as MApplication
    }

    /**
     * Counts taps on agreeText during the two-second window that countDownTimer measures.
     */
    private var clickCount = 0

    companion object {
        fun startActivity(context: Context, othersLoginData: String? = null) {
            //other方式登录登录
            val intent = Intent(context, LoginActivity::class.java)
            if (othersLoginData != null) {
                // The extra key must match the "othersLogin" key that onNewIntent reads.
                intent.putExtra("othersLogin", othersLoginData)
            }

            context.startActivity(intent)
        }
    }

    //绑定界面
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun initView(viewBinding: ActivityLoginBinding) {
        // Sets up the phone and password form before the shared register, protocol and privacy
        // handlers.
        normalLogin(viewBinding)

        viewBinding.noAccountLayout.visibility = View.VISIBLE

        viewBinding.loginToRegisterText.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            startRegisterActivity()
        } })

        //协议勾选
        viewBinding.loginAgreeProtocolImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (isAgreed) {
                    isAgreed = false

                    viewBinding.loginAgreeProtocolImg.setImageDrawable(getDrawable(R.drawable.disagree_bg))
                } else {
                    isAgreed = true

                    viewBinding.loginAgreeProtocolImg.setImageDrawable(getDrawable(R.drawable.agree_bg))
                }
            }
        })

        viewBinding.loginPrivacyText.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            openPrivacy(1)
        } })
        // The field is initialised when the activity is constructed, so it is already set by the
        // time onCreate calls initView.
        viewBinding.agreeText.setOnClickListener(versionTapListener)
    }

    private val versionTapListener: View.OnClickListener =
        View.OnClickListener { view: View? ->
            onVersionTap(
                view
            )
        }

    /**
     * Only onFinish matters: 2000 ms after the first tap it clears clickCount. The tap counter in
     * onVersionTap therefore needs five taps within two seconds.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            clickCount = 0
        }
    }

    private fun normalLogin(viewBinding: ActivityLoginBinding) {
        loginType = 1

        viewBinding.loginTypeLogo.setImageResource(R.mipmap.wechat_login_logo)
        viewBinding.loginTypeName.setText(R.string.wechat_login)
        viewBinding.anotherLoginLayout.visibility = View.GONE
        viewBinding.normalLoginLayout.visibility = View.VISIBLE
        // Hides the free-login section whenever the normal phone/password form is shown.
        freeLoginView?.visibility = View.GONE
        viewBinding.loginPwdShowImg.setOnClickListener {
            onPasswordVisibilityClick(viewBinding, it)
        }
        // The checks run in order: agreement, phone format, password, captcha, then saved phone.
        // The first failure shows its toast and returns, so the user only sees one error per tap.
        viewBinding.loginBtnLayout.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            // 隐私协议未勾选
            if (!isAgreed) {
                showToast(ToastMessage.of(getString(R.string.disagree)))
                return
            }

            // 手机号为空或者输入错误
            val phoneNum = viewBinding.loginPhoneNum.editableText.toString()
            if (!PhoneUtil.isMobileNumber(phoneNum)) {
                showToast(ToastMessage.of(getString(R.string.phone_num_error)))
                return
            }

            // 密码为空
            val password = viewBinding.loginPassword.editableText.toString()
            if (password.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.password_error)))
                return
            }

            // 验证码为空
            val imageCode = viewBinding.verificationEdit.editableText.toString()
            if (imageCode.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.img_code_blank)))
                return
            }

            // The typed number is encoded before the view model compares it with the saved phone.
            // If it does not match, the toast shows the saved value from phoneOrEmpty and no login
            // request is sent.
            val phoneMD5 = PhoneCodec.encode(phoneNum)
            if (loginViewModel.matchesSavedPhone(phoneMD5).not()) {
                showToast(
                    ToastMessage.of(
                        getString(
                            R.string.toast_other_phone,
                            loginViewModel.phoneOrEmpty
                        )
                    )
                )

                return
            }
            // If an account is already logged in, user info is refreshed before the new login call
            // is made.
            if (app.isLoggedIn()) {
                // 已经有一个帐户登录
                userInfoViewModel.refreshUserInfo()
            }
            loginViewModel.userLogin(phoneNum, password, imageCode)
        } })

        //获取验证码图片
        viewBinding.getVerificationImg.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            // Each tap asks for a new captcha. The result arrives through the imgCodeLoading
            // observer in subscribeData.
            loginViewModel.fetchImgCode()
        } })

        viewBinding.loginAgreementText.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            // 用户协议
            openPrivacy(2)
        } })
    }

    //显示登录密码
    private fun onPasswordVisibilityClick(viewBinding: ActivityLoginBinding, v: View) {
        // 密码可见性切换点击事件
        if (passwordVisible) {
            // 密码不可见时显示为明文
            passwordVisible = false
            viewBinding.loginPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()

            viewBinding.loginPwdShowImg.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.baseline_visibility_24
                )
            )
        } else {
            // 密码可见时显示为星号
            passwordVisible = true
            viewBinding.loginPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()

            viewBinding.loginPwdShowImg.setImageDrawable(
                AppCompatResources.getDrawable(
                    this,
                    R.drawable.baseline_visibility_off_24
                )
            )
        }
    }

    private fun subscribeData() {
        // The request starts before the observers below are attached. LiveData hands its latest
        // value to each new observer, so an early result is still shown.
        loginViewModel.fetchImgCode()

        loginViewModel.imgCodeLoading.observe(this, Observer { success ->
            if (!success) {
                binding?.getVerificationImg?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.mipmap.error_image_captcha
                    )
                )
            } else {
                // This reads imgCodeLiveData.value directly instead of observing it. That depends
                // on the value being set before imgCodeLoading reports true. If decoding captSrc
                // gives null, the previous image stays.
                val imgCodeResponseBean = loginViewModel.imgCodeLiveData.value
                val bitmap =
                    com.bytedance.sdk.commonsdk.biz.proguard.util.Base64ImageDecoder.decodeBase64Image(imgCodeResponseBean?.captSrc)
                bitmap?.let {
                    binding?.getVerificationImg?.setImageBitmap(it)
                }
            }
        })

        // 添加观察者
        userInfoViewModel.userInfoResult.observe(this, Observer { userInfo ->
            CrashReporter.setUserId(userInfo.userInfo.userId.toString())
            showToast(
                ToastMessage.of(
                    getString(
                        R.string.toast_login_success
                    )
                )
            )

            // A user who still needs WeChat binding goes to BindWechatActivity. Everyone else goes
            // to MainActivity. Both paths finish this activity.
            if (userInfo.needBindWechat()) {
                openBindWechat()
                return@Observer
            }
            openMain()
        })

        //登录观察者
        loginViewModel.getLoading().observe(this, Observer { loading ->
            if (loading) {
                showWaitingDialog()
            } else {
                hideWaitingDialog()
            }
        })

        launchCoroutine {
            // Events are collected only while the activity is at least STARTED. The block is
            // cancelled on stop and run again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLoginEvents()
            }
        }
    }

    private fun openBindWechat() {
        BindWechatActivity.startActivity(this)
        // finish removes the login screen, so pressing back from the next screen does not return
        // here.
        finish()
    }

    private fun openMain() {
        MainActivity.startActivity(this)
        finish()
    }

    private fun openPrivacy(type: Int) {
        PrivacyActivity.startActivity(this, type)
    }

    internal fun startRegisterActivity(wechatCode: String? = null) {
        // The login screen closes once the register screen is launched, passing on wechatCode if
        // one was given.
        RegisterActivity.launcher.startActivity(this, wechatCode)
        finish()
    }

    private fun onVersionTap(view: View?) {
        // Only counts 1 and 5 do anything. Taps two to four just increase the count until the
        // timer clears it.
        clickCount++
        when (clickCount) {
            1 -> {
                countDownTimer.start()
            }

            5 -> {
                // On the fifth tap debug is switched on, the current session is logged out, and
                // the timer and counter are reset. This lets the next tap start a new window.
                SessionStore.setDebug(true)
                loginViewModel.logout()
                countDownTimer.cancel()
                clickCount = 0
                showToast(ToastMessage.of("开启日志"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 生成ViewBinding实例并设置布局

        val viewBinding: ActivityLoginBinding = DataBindingUtil.setContentView<ActivityLoginBinding>(
            this,
            R.layout.activity_login
        )

        observeEvent(loginViewModel.state)

        // Lets data-binding expressions in the layout observe LiveData for this activity's
        // lifecycle.
        viewBinding.lifecycleOwner = this
        // binding must be set before initView, because the lazy freeLoginView lookup in
        // normalLogin reads it.
        binding = viewBinding

        initView(viewBinding)
        // 订阅ViewModel中的LiveData
        subscribeData()
    }

    //取消计时器
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer so onFinish does not run after the activity is destroyed.
        countDownTimer.cancel()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later calls to getIntent return this one instead of the
        // launch intent.
        setIntent(intent)
        val othersLoginData = intent.getStringExtra("othersLogin")

        // A missing or empty "othersLogin" extra shows a failure toast. Otherwise the value is
        // stored as the auth code before wechatLogin is called, since that login needs the code.
        if (othersLoginData.isNullOrEmpty()) {
            showToast(ToastMessage.of(getString(R.string.toast_other_login_fail)))
        } else {
            loginViewModel.setAuthCode(othersLoginData)
            loginViewModel.wechatLogin()
        }
    }
}
