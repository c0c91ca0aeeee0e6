/*
 * Base activity that answers EventReceiver callbacks by adding dialogs as tagged fragments,
 * showing throttled toasts and replacing itself with login. observeEvent routes LiveData UI events
 * into one shared ContextEventObserver, and a flag guards a single reused WaitingDialog.
 */
package com.common.module.ui.base

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventReceiver
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.event.UiEvent
import com.common.module.logic.event.ContextEventObserver
import com.common.module.ui.activity.LoginActivity
import com.common.module.ui.dialog.NeedRestartDialog
import com.common.module.ui.dialog.VerificationDialog
import com.common.module.ui.dialog.WaitingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提供通用功能的Activity的基类
 *
 * 使用EventReceiver处理提示、登录、验证及重启对话框事件
 */
abstract class BaseActivity : AppCompatActivity(), EventReceiver {
    /**
     * Set on show and cleared on hide, so repeated shows before the asynchronous transaction runs
     * add the dialog only once.
     */
    private var waitingShown: Boolean = false
    private var lastToastTime: Long = 0L
    private val contextEventObserver: ContextEventObserver by lazy { ContextEventObserver(this) }
    private val waitingDialog: WaitingDialog by lazy { WaitingDialog() }

    // 提示频率控制
    private var lastToastMessage: String = ""
    /**
     * Milliseconds within which a repeat of the same text is suppressed.
     */
    private val toastIntervalMillis: Int = 2000

    //显示Fragment
    open fun showFragment(fragment: Fragment) {
        // No container is given, so only dialog fragments become visible; the tag is the class
        // simple name.
        supportFragmentManager.beginTransaction().add(fragment, fragment.javaClass.simpleName)
            .commit()
    }

    override fun showVerificationDialog() {
        showFragment(VerificationDialog())
    }

    override fun showRestartDialog() {
        showFragment(NeedRestartDialog())
    }

    override fun showToast(message: ToastMessage) {
        // 防止短时间内多次弹出相同提示
        val currentTime = System.currentTimeMillis()
        // E.g. "A" at 1000 ms, "A" again at 2500 is dropped (1500 < 2000), "A" at 3100 is shown;
        // dropped calls leave lastToastTime unchanged, and different text always shows.
        if (currentTime - lastToastTime < toastIntervalMillis && message.text == lastToastMessage) {
            return
        }
        lastToastTime = currentTime
        lastToastMessage = message.text
        Toast.makeText(this, message.text, message.duration).show()
    }

    override fun openLogin() {
        LoginActivity.startActivity(this)
        // Finishing keeps back from login from returning here.
        finish()
    }

    /**
     * 执行异步任务
     * @param block 异步任务
     */
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) {
        // Cancelled when the activity is destroyed.
        lifecycleScope.launch { block() }
    }

    /**
     * 观察活动请求事件
     * @param event 活动请求事件
     */
    fun observeEvent(event: LiveData<UiEvent>) {
        // Bound to this activity's lifecycle.
        event.observe(this, contextEventObserver)
    }

    /**
     * 显示对话框
     */
    fun DialogFragment.showDialogFragment() {
        showFragment(this)
    }

    /**
     * 显示提示
     * @param resId 提示资源id
     */
    fun showToast(@StringRes resId: Int) {
        showToast(ToastMessage.of(getString(resId)))
    }

    /**
     * 显示加载等待对话框
     */
    fun showWaitingDialog() {
        if (waitingShown) {
            return
        }
        waitingShown = true
        if (!waitingDialog.isVisible) {
            showFragment(waitingDialog)
        }
    }

    /**
     * 关闭等待对话框
     */
    fun hideWaitingDialog() {
        if (waitingShown) {
            waitingShown = false
            if (waitingDialog.isAdded) {
                // Allows dismissal after state is saved; the flag clears even if the dialog was
                // never added.
                waitingDialog.dismissAllowingStateLoss()
            }
        }
    }
}
