/*
 * When its action fires, opens the notice's web link according to the open type. Type 0 shows the
 * link in the in-app web view titled "公告". Type 1 hands it to the system through an ACTION_VIEW
 * intent. Any other value does nothing.
 */
package com.common.module.ui.activity

import android.content.Intent
import android.net.Uri
import com.bytedance.sdk.commonsdk.biz.proguard.callback.ActionCallback
import com.common.module.logic.bean.NoticeMessageResponseBean

class MainNoticeCallback(private val bean: NoticeMessageResponseBean,private val activity:MainActivity) : ActionCallback{

    override fun onAction() {
        when (bean.notice!!.openType) {
            0 -> {
                CurrencyWebViewActivity.startActivity(activity, "公告", bean.notice!!.webLink)
            }

            1 -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(bean.notice!!.webLink)
                activity.startActivity(intent)
            }

        }
    }
}
