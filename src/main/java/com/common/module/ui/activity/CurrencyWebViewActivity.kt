/*
 * Shows a single web page inside the app: a caller passes a toolbar title and a URL through the
 * Intent built by the companion's startActivity, and onCreate reads both extras, inflates the
 * layout, configures the WebView and then loads the URL. Two inner clients later replace the
 * toolbar title with the page's own title and hide the progress view when loading ends. The
 * lifecycle overrides forward pause, resume and destroy to the WebView, so its timers stop while
 * the screen is in the background.
 */
package com.common.module.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.common.module.databinding.ActivityPrivacyBinding
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.PrivacyViewModel
import com.hebcd.cdxt.R

class CurrencyWebViewActivity: BaseActivity() {
    companion object {
        /**
         * The extras are keyed "title" and "link", and onCreate reads them back under the same
         * keys, so both places must change together.
         */
        fun startActivity(context: Context, title:String, link: String) {
            val intent = Intent(context, CurrencyWebViewActivity::class.java)
            intent.putExtra("title",title)
            intent.putExtra("link",link)
            context.startActivity(intent)
        }
    }
    private val viewModel by viewModels<PrivacyViewModel>()
    private var binding: ActivityPrivacyBinding? = null
    private var title: String = "百度"
    private var link: String = "http://baidu.com"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvent(viewModel.state)
        // A missing extra makes getStringExtra return null, and Kotlin's toString on null gives
        // the text "null", so the field defaults above are always overwritten here.
        title = intent.getStringExtra("title").toString()
        link = intent.getStringExtra("link").toString()
        binding = DataBindingUtil.setContentView<ActivityPrivacyBinding>(this, R.layout.activity_privacy)
        binding?.lifecycleOwner = this
        binding?.toolbar?.title = title
        // binding was assigned just above, so the non-null assertions hold; the WebView is
        // configured before loadPage so its clients and settings apply to the very first load.
        configureWebView(binding!!)
        loadPage(binding!!)
        setupToolbar(binding!!)
    }

    /**
     * Attaches the chrome and page clients and sets WebSettings; with mixed content set to never
     * allowed, an https page will not load http resources.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(binding: ActivityPrivacyBinding) {
        binding.privacyWebview.apply {
            webChromeClient = CurrencyTitleChromeClient()
            webViewClient = CurrencyPageWebViewClient()
            settings.apply {
                // 设置WebView加载页面的模式
                cacheMode = WebSettings.LOAD_NO_CACHE
                // 设置为可以将html页面自适应屏幕大小。
                useWideViewPort = true
                // 设置WebView是否使用预览模式加载界面。
                loadWithOverviewMode = true
                // 设置WebView是否应该支持缩放
                setSupportZoom(true)
                // 设置WebView是否支持图像加载
                loadsImagesAutomatically = true
                // 是否启用WebView访问文件
                allowFileAccess = true
                // 启动或禁用WebView访问的数据库
                databaseEnabled = true
                // 设置是否支持HTML5本地存储功能
                domStorageEnabled = true
                // 允许JavaScript自动打开窗口
                javaScriptCanOpenWindowsAutomatically = true
                // 是否允许JavaScript脚本在webview运行
                javaScriptEnabled = true
                // 设置混合内容
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
    }

    fun setupToolbar(binding: ActivityPrivacyBinding) {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    fun loadPage(binding: ActivityPrivacyBinding) {
        // Uses the link field read in onCreate, so this must run after the extras have been read.
        binding.privacyWebview.loadUrl(link)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources; the WebView must not be used after this call.
        binding?.privacyWebview?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.privacyWebview?.onPause()
        // pauseTimers pauses JavaScript timers, layout and parsing for every WebView in the
        // process, not only this one, which is why onResume has to call resumeTimers.
        binding?.privacyWebview?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding?.privacyWebview?.onResume()
        binding?.privacyWebview?.resumeTimers()
    }

    inner class CurrencyPageWebViewClient: WebViewClient() {
        /**
         * Delegating to the base class returns false, so the WebView follows links and redirects
         * itself instead of handing them to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * Runs when a page ends loading: the toolbar shows the document's title and the progress
         * view is removed, and nothing here makes it visible again on later navigations.
         */
        override fun onPageFinished(view: WebView, url: String) {
            binding?.toolbar?.title = view.title
            binding?.webviewProgress?.visibility = View.GONE
        }
    }

    inner class CurrencyTitleChromeClient: WebChromeClient() {
        /**
         * Fires when the document title arrives, often before onPageFinished, so the toolbar
         * updates early; view.title is read rather than the title parameter.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            binding?.toolbar?.title = view.title
        }
    }
}
