/*
 * Turns each login event from the view model into UI work on the login activity. An invite-code
 * event disables the WeChat login layout, shows its message and opens the invite-code dialog with
 * the auth code. A not-registered event shows a toast and starts registration with the WeChat
 * code.
 */
package com.common.module.ui.activity

import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.common.module.logic.bean.InviteCodeParams
import com.common.module.ui.dialog.InviteCodeDialog
import com.common.module.ui.vm.LoginViewModel
import com.hebcd.cdxt.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 登录相关页面事件收集
 */
class LoginEventCollector(private val activity: LoginActivity) : FlowCollector<LoginViewModel.LoginEvent> {
    override suspend fun emit(value: LoginViewModel.LoginEvent) {
        handleState(value)
    }

    private fun handleState(event: LoginViewModel.LoginEvent) {
        // Events of any other type match neither branch and are ignored.
        if (event is LoginViewModel.LoginEvent.InviteCode) {
            val binding = activity.binding
            binding?.apply {
                // Both the binding and the layout are optional, so nothing is disabled when either
                // is null.
                wechatLoginLayout?.isEnabled = false
            }
            activity.showToast(ToastMessage.of(event.msg))
            // 显示邀请码窗口
            activity.showFragment(
                InviteCodeDialog.newInstance(
                    InviteCodeParams(event.authCode)
                )
            )
        } else if (event is LoginViewModel.LoginEvent.NotRegister) {
            // 去注册
            activity.showToast(R.string.wechat_not_register)
            activity.startRegisterActivity(event.wechatCode)
        }
    }
}
