/*
 * Base dialog fragment that forwards each EventReceiver callback to its host activity when the
 * host implements EventReceiver, and forwards waiting-dialog requests to a host BaseActivity; with
 * any other host these calls do nothing. Toast overloads all end in the host's showToast, so its
 * throttling applies.
 */
package com.common.module.ui.base

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventReceiver
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.commonsdk.biz.proguard.event.UiEvent
import com.common.module.logic.event.ContextEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 提供通用功能的DialogFragment基类
 */
open class BaseDialogFragment : DialogFragment(), EventReceiver {

    private val contextEventObserver: ContextEventObserver by lazy { ContextEventObserver(this) }

    //显示Fragment
    fun showFragment(fragment: Fragment) {
        // Uses the activity's manager, so added fragments outlive this dialog rather than being
        // its children.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * requireActivity throws IllegalStateException when detached, so callbacks must run while
     * attached.
     */
    private fun getEventReceiver(): EventReceiver? = requireActivity() as? EventReceiver

    /**
     * 关闭等待对话框
     */
    fun dismissWaitingDialog() {
        (requireActivity() as? BaseActivity)?.let {
            it.hideWaitingDialog()
        }
    }

    /**
     * 执行异步任务
     * @param block 异步任务
     */
    fun Fragment.launchCoroutine(block: suspend CoroutineScope.() -> Unit) {
        // Uses the view lifecycle, so call only while the view exists; the block is cancelled in
        // onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch { block() }
    }

    /**
     * 观察活动请求事件
     * @param event 活动请求事件
     */
    fun observeEvent(event: LiveData<UiEvent>) {
        // Uses the fragment lifecycle, not the view one, so observation continues until the
        // fragment is destroyed.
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
        showToast(getString(resId))
    }

    /**
     * 显示提示
     * @param content 提示内容
     */
    fun showToast(content: String) {
        showToast(ToastMessage.of(content))
    }

    /**
     * 显示加载等待对话框
     */
    fun showWaitingDialog() {
        (requireActivity() as? BaseActivity)?.let {
            it.showWaitingDialog()
        }
    }

    override fun showVerificationDialog() {
        getEventReceiver()?.showVerificationDialog()
    }

    override fun showRestartDialog() {
        getEventReceiver()?.showRestartDialog()
    }

    override fun showToast(message: ToastMessage) {
        getEventReceiver()?.showToast(message)
    }

    override fun openLogin() {
        getEventReceiver()?.openLogin()
    }
}
