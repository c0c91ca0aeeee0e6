/*
 * Runs the account registration screen, which collects a phone number, an image captcha, an SMS
 * code, a password, an optional invite code and a consent toggle. onCreate inflates the layout,
 * then initView wires the click handlers and observeViewModels loads the first captcha and
 * subscribes to results. Sending an SMS code starts a 60-second countdown, and until it ends
 * further sends are refused. When a user info result arrives, the screen moves on to wechat
 * binding or to the main screen. Back always returns to the login screen.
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
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.Base64ImageDecoder
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter
import com.bytedance.sdk.commonsdk.biz.proguard.util.PhoneUtil
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.databinding.ActivityRegisterBinding
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.RegisterViewModel
import com.common.module.ui.vm.UserInfoViewModel
import com.hebcd.cdxt.R

class RegisterActivity : BaseActivity() {

    /**
     * Set on every tick and cleared in onFinish; onSendSmsClick reads it to refuse a resend while
     * the timer runs.
     */
    private var countingDown = false
    /**
     * Starts false, so the user must tap the consent toggle once before registerBtn will submit
     * anything.
     */
    private var agreed = false

    /**
     * Stays null until onCreate assigns it; the click handlers use binding?. and do nothing while
     * it is null.
     */
    private var binding: ActivityRegisterBinding? = null
    private val registerViewModel by viewModels<RegisterViewModel>()
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    private val countdownMillis = 60000L
    private var passwordHidden = true

    /**
     * Lazy, so the intent is read on first use rather than during construction; the value is null
     * when the extra was not supplied.
     */
    private val wechatCodeLazy = lazy { intent.getStringExtra("wechat_code") }

    /**
     * Runs 60000 ms with a tick each 1000 ms. Integer division truncates the remaining time, so
     * for example 59400 ms is shown as 59 seconds.
     */
    private val countDownTimer = object : CountDownTimer(countdownMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            countingDown = true
            val secondsUntilFinished = millisUntilFinished / 1000
            binding?.getVerificationCode?.text = getString(R.string.count_time_left, secondsUntilFinished)
        }

        override fun onFinish() {
            countingDown = false
            binding?.getVerificationCode?.text = getString(R.string.get_verification)
        }
    }

    /**
     * Enabled from the start, so it replaces the default back behaviour with goBack.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    private val wechatCode get() = wechatCodeLazy.value

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun ActivityRegisterBinding.observeViewModels() {
        registerViewModel.apply {
            loadImgCode()
            imgCodeLoaded.observe(this@RegisterActivity) { loaded ->
                if (loaded) {
                    // If decoding yields null, the previous image stays in place and no error is
                    // shown.
                    val captcha = Base64ImageDecoder.decodeBase64Image(imgCodeData.value?.captSrc)
                    if (captcha != null) {
                        getVerificationImg.setImageBitmap(captcha)
                    }
                } else {
                    // A failed load shows a fallback image, and tapping that image calls
                    // refreshCaptcha to try again.
                    getVerificationImg.setImageDrawable(getDrawable(R.mipmap.error_image_captcha))
                }
            }
        }

        userInfoViewModel.apply {
            userInfoResult.observe(this@RegisterActivity) { userInfoRspBean ->
                CrashReporter.setUserId(userInfoRspBean.userInfo.userId.toString())
                showToast(ToastMessage.of(getString(R.string.toast_register_success)))
                // Both branches finish this activity, so back from the next screen does not return
                // here.
                if (userInfoRspBean.needBindWechat()) {
                    goBindWechat()
                } else {
                    goMain()
                }
            }
        }

        registerViewModel.apply {
            // Each emission starts the countdown and confirms the send, and that is what makes
            // onSendSmsClick block further sends.
            smsCodeData.observe(this@RegisterActivity) {
                countDownTimer.start()
                showToast(ToastMessage.of(getString(R.string.toast_send_sms_success)))
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun ActivityRegisterBinding.initView() {
        // Null and empty both count as no code, and in that case the plain register title is
        // shown.
        if (wechatCode.isNullOrEmpty()) {
            registerTxt.text = getString(R.string.register)
        } else {
            registerTxt.text = getString(R.string.complete_info)
        }

        registerPwdShow.setOnClickListener(this@RegisterActivity::onPasswordToggleClick)

        registerBtn.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            // The checks run in a fixed order: consent, phone format, non-empty SMS code, then
            // non-empty password. The first failure shows a toast and stops. The invite code is
            // not checked and may be an empty string.
            if (!agreed) {
                showToast(ToastMessage.of(getString(R.string.disagree)))
                return
            }
            val phoneNum = registerPhoneNum.editableText.toString()
            if (!PhoneUtil.isMobileNumber(phoneNum)) {
                showToast(ToastMessage.of(getString(R.string.phone_num_error)))
                return
            }
            val verificationCode = verificationCode.editableText.toString()
            if (verificationCode.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.verification_code_blank)))
                return
            }
            val password = registerPassword.editableText.toString()
            if (password.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.password_error)))
                return
            }
            val inviteCode = inviteCode.editableText.toString()
            // extraInfo carries the wechat code, which is null when the screen was opened without
            // one.
            registerViewModel.registerAccount(
                phoneNum = phoneNum,
                password = password,
                verificationCode = verificationCode,
                inviteCode = inviteCode,
                extraInfo = wechatCode,
            )
        } })

        getVerificationImg.setOnClickListener(this@RegisterActivity::refreshCaptcha)

        getVerificationCode.setOnClickListener(this@RegisterActivity::onSendSmsClick)

        registerAgreeProtocol.setOnClickListener(this@RegisterActivity::onAgreeClick)

        registerAgreement.setOnClickListener(this@RegisterActivity::onUserAgreementClick)

        registerPrivacy.setOnClickListener(this@RegisterActivity::onPrivacyPolicyClick)
    }

    private fun onPasswordToggleClick(v: View) {
        binding?.apply {
            // Flips between plain and masked text. The eye icon shows the state the field is now
            // in.
            if (passwordHidden) {
                passwordHidden = false
                registerPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                registerPwdShow.setImageDrawable(getDrawable(R.drawable.baseline_visibility_24))
            } else {
                passwordHidden = true
                registerPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                registerPwdShow.setImageDrawable(getDrawable(R.drawable.baseline_visibility_off_24))
            }
        }
    }

    private fun refreshCaptcha(v: View) {
        registerViewModel.loadImgCode()
    }

    private fun onSendSmsClick(v: View) {
        // Refuses while a countdown is active, before any input is checked.
        if (countingDown) {
            showToast(ToastMessage.of(getString(R.string.sms_code_waiting)))
            return
        }
        binding?.apply {
            val phoneNum = registerPhoneNum.editableText.toString()
            if (!PhoneUtil.isMobileNumber(phoneNum)) {
                showToast(ToastMessage.of(getString(R.string.phone_num_error)))
                return
            }
            // The image captcha text is required only for sending the SMS code, not for
            // registering.
            val imgCode = verificationImg.editableText.toString()
            if (imgCode.isEmpty()) {
                showToast(ToastMessage.of(getString(R.string.img_code_blank)))
                return
            }
            registerViewModel.sendSmsCode(phoneNum, imgCode)
        }
    }

    private fun onAgreeClick(v: View) {
        binding?.apply {
            if (agreed) {
                agreed = false
                registerAgreeProtocol.setImageDrawable(getDrawable(R.drawable.disagree_bg))
            } else {
                agreed = true
                registerAgreeProtocol.setImageDrawable(getDrawable(R.drawable.agree_bg))
            }
        }
    }

    private fun onUserAgreementClick(v: View) {
        // Type 2 opens the user agreement, and onPrivacyPolicyClick passes 1 for the privacy
        // policy.
        openPrivacy(2)
    }

    private fun onPrivacyPolicyClick(v: View) {
        openPrivacy(1)
    }

    private fun goBindWechat() {
        BindWechatActivity.startActivity(this)
        finish()
    }

    private fun goMain() {
        MainActivity.startActivity(this)
        finish()
    }

    fun openPrivacy(type: Int) {
        PrivacyActivity.startActivity(this, type)
    }

    private fun goBack() {
        // Starts the login screen explicitly, rather than relying on the back stack, and then
        // closes this one.
        LoginActivity.startActivity(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        val activityRegisterBinding = DataBindingUtil.setContentView<ActivityRegisterBinding>(this, R.layout.activity_register).apply {
            // Lets LiveData bound in the layout update under this activity's lifecycle.
            lifecycleOwner = this@RegisterActivity
        }
        observeEvent(registerViewModel.state)
        // Assigned before initView and observeViewModels, so the handlers that read the binding
        // field find it already set.
        binding = activityRegisterBinding
        activityRegisterBinding.apply {
            initView()
            observeViewModels()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so that pending ticks do not update the views after the activity is gone.
        countDownTimer.cancel()
    }

    companion object {
        val launcher = Launcher()
    }

    class Launcher {
        // Opens the register screen, passing the optional WeChat code along.
        fun startActivity(context: Context, wechatCode: String?) {
            val intent = Intent(context, RegisterActivity::class.java)
            // A null code is stored as a null extra, and wechatCode then reads null, which gives
            // the plain register title.
            intent.putExtra("wechat_code", wechatCode)
            context.startActivity(intent)
        }
    }
}
