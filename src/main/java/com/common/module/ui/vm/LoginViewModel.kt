/*
 * View-model state for the login screen: password login guarded by an image captcha, and WeChat
 * login by an authorization code. The captcha must be fetched before userLogin does anything, and
 * setAuthCode must be called before wechatLogin does anything. One-off outcomes reach the UI
 * through eventFlow, while loading and the captcha state are observed as values. The
 * inviteRequired flag carries over between wechatLogin calls, and init restores the saved phone
 * from Repository.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.error.ApiException
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.ImgCodeResponseBean
import com.common.module.logic.bean.UserLoginRequestBean
import com.common.module.logic.bean.WechatLoginRequest
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 登录相关 ViewModel：手机号密码登录 + 微信授权码登录 + 邀请码异常回调。
 */
class LoginViewModel : BaseViewModel() {

    private val loading = MutableResult<Boolean>()

    fun getLoading(): MutableResult<Boolean> = loading

    val imgCodeLiveData = MutableLiveData<ImgCodeResponseBean?>()

    /**
     * Set to true after a successful captcha fetch and to false after a failed one; it starts as
     * false.
     */
    val imgCodeLoading = MutableLiveData(false)

    sealed class LoginEvent {
        data class InviteCode(val msg: String, val authCode: String) : LoginEvent()
        data class NotRegister(val wechatCode: String) : LoginEvent()
    }

    /**
     * This uses the default MutableSharedFlow with no replay, so emit suspends until every
     * collector has received the event, and events sent while nothing collects are lost.
     */
    private val events = MutableSharedFlow<LoginEvent>()
    val eventFlow = events.asSharedFlow()

    /** 本地保存的登录信息，格式为 "phone:phoneMd5"。 */
    private var phone: String? = null
    private var savedPhoneMd5: String? = null

    val phoneOrEmpty: String get() = phone ?: ""

    /** 校验传入的 phoneMd5 是否与本地保存的登录账号一致。未保存手机号时一律放过。 */
    fun matchesSavedPhone(phoneMd5: String): Boolean {
        val p = phone
        if (p.isNullOrEmpty()) return true
        // If no hash was saved, savedPhoneMd5 is null and any hash fails the check.
        return phoneMd5 == savedPhoneMd5
    }

    init {
        val phoneInfoStr = Repository.getUserPhone()
        if (phoneInfoStr.isNotEmpty()) {
            // The stored value has the form "phone:md5", so "p:h" yields phone "p" and
            // savedPhoneMd5 "h".
            val phoneInfo = phoneInfoStr.split(":")
            phone = phoneInfo[0]
            savedPhoneMd5 = phoneInfo[1]
        }
    }

    fun fetchImgCode() {
        viewModelScope.launch {
            val result = Repository.getImgCode()
            if (result.isSuccess) {
                val data = result.getOrNull()
                imgCodeLiveData.value = data
                imgCodeLoading.value = true
            }
            // Checked separately from isSuccess, so a failed fetch clears the flag and also goes
            // through the shared error handler.
            val e = result.exceptionOrNull()
            if (e != null) {
                imgCodeLoading.value = false
                handleDefaultError("imgCode", e)
            }
        }
    }

    private val authCodeLiveData = MutableLiveData<String>()

    fun setAuthCode(authCode: String) {
        authCodeLiveData.value = authCode
    }

    fun clearAuthCode() {
        authCodeLiveData.value = ""
    }

    fun userLogin(phone: String, password: String, captCode: String) {
        viewModelScope.launch {
            // Without a fetched captcha there is no captKey, so the login silently does nothing.
            val imgCodeResponseBean = imgCodeLiveData.value ?: return@launch
            val userLoginRequestBean = UserLoginRequestBean(
                phone, password, imgCodeResponseBean.captKey, captCode, null
            )
            val result = Repository.userLogin(userLoginRequestBean)
            val e = result.exceptionOrNull()
            if (e != null) {
                // An Unknown failure fetches a new captcha so the next attempt sends a fresh
                // captKey.
                if (e is ApiException.Unknown) fetchImgCode()
                handleDefaultError("login", e)
            }
        }
    }

    /**
     * Once set by an Invite error, it stays true for the life of the ViewModel, and every later
     * wechatLogin emits InviteCode without calling the server.
     */
    private var inviteRequired = false

    fun wechatLogin() {
        loading.setValue(true)
        viewModelScope.launch {
            val authCode = authCodeLiveData.value ?: return@launch
            if (inviteRequired) {
                events.emit(LoginEvent.InviteCode("请输入邀请码", authCode))
                delay(500)
                loading.setValue(false)
                return@launch
            }
            delay(1000L)
            val result = Repository.wxAppLogin(WechatLoginRequest(authCode, ""))
            if (result.isSuccess) {
                loading.setValue(false)
                return@launch
            }
            // Every failure, including the ones with their own event, still ends in
            // handleDefaultError below.
            val e = result.exceptionOrNull() ?: return@launch
            loading.setValue(false)
            if (e is ApiException.Invite) {
                inviteRequired = true
                events.emit(LoginEvent.InviteCode(e.msg, authCode))
            } else if (e is ApiException.Unknown) {
                // This replaces the stored code with an empty string, which the next wechatLogin
                // call will pass on.
                clearAuthCode()
            } else if (e is ApiException.NotRegister) {
                events.emit(LoginEvent.NotRegister(authCode))
            }
            handleDefaultError("login", e)
        }
    }

    fun logout() {
        Repository.enableLog()
    }
}
