/*
 * Receives the result of an auth request sent through the IWXAPI and forwards the user to the bind
 * screen or the login screen, then closes itself. The result arrives either from the launching
 * intent in onCreate or from a later one in onNewIntent, and both hand it to handleIntent. The
 * bindMode flag picks the destination, and only ERR_OK passes an auth code on; every other result
 * passes null. navigateToLogin and navigateToBind are open, so a subclass can send the user
 * elsewhere.
 */
package com.common.module.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil
import com.hebcd.cdxt.MApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WXEntryActivity : Activity(), IWXAPIEventHandler{

    private var wxApi: IWXAPI? = null

    /**
     * Read once in onCreate, so a change to the application's bind setting after this activity is
     * created does not affect where it navigates.
     */
    private var bindMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxApi = (application as MApplication).getWxApi()
        bindMode = (application as MApplication).isBindWechat()
        // bindMode is assigned before this call because onResp reads it to choose between the bind
        // and login screens.
        wxApi?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return this newer intent
        // instead of the one that first launched the activity.
        setIntent(intent)

        wxApi?.handleIntent(intent, this)
    }

    // 微信发送的请求将回调到onReq方法
    override fun onReq(baseReq: BaseReq) {
        LogUtil.debug(
            "TAG",
            "onReq: openId=" + baseReq.openId + "  transaction =" + baseReq.transaction
        )
    }

    // 发送到微信请求的响应结果
    override fun onResp(resp: BaseResp) {
        // For example, ERR_USER_CANCEL with bindMode true leads to navigateToBind(null).
        when(resp.errCode){
            BaseResp.ErrCode.ERR_AUTH_DENIED ->{
                // 拒绝登录
                LogUtil.debug("TAG", "onResp:拒绝登录")
                if (bindMode) {
                    navigateToBind(null)
                } else {
                    navigateToLogin(null)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 取消登录
                LogUtil.debug("TAG", "onResp: 取消登录")
                if (bindMode) {
                    navigateToBind(null)
                } else {
                    navigateToLogin(null)
                }
            }
            BaseResp.ErrCode.ERR_OK -> {
                // Only this branch reads a code.
                val authCode = (resp as SendAuth.Resp).code
                // 同意授权
                LogUtil.debug("TAG", "onResp: authorized")

                if (bindMode) {
                    navigateToBind(authCode)
                } else {
                    navigateToLogin(authCode)
                }
            }
            else -> {
                // 其他错误，如发送失败
                if (bindMode) {
                    navigateToBind(null)
                } else {
                    navigateToLogin(null)
                }
            }
        }
    }

    open fun  navigateToLogin(authCode : String?){
        LoginActivity.startActivity(this,authCode)
        // Finishing keeps this entry activity off the back stack once it has forwarded the user.
        finish()
    }

    open fun navigateToBind(authCode: String?){
        BindWechatActivity.startActivity(this,authCode)

        finish()
    }
}
