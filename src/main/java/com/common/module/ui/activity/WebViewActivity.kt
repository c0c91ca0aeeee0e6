/*
 * Loads a URL passed as an intent extra in a WebView with JavaScript, DOM storage, file access and
 * geolocation enabled and zoom turned off. onCreate inflates the layout and calls setupWebView,
 * which stores the WebView in a field that onKeyDown reads. That lets the back key step through
 * page history before it closes the activity. The client also closes the activity when one fixed
 * address is requested.
 */
package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.common.module.databinding.ActivityWebviewBinding
import com.common.module.ui.base.BaseActivity
import com.hebcd.cdxt.R

class WebViewActivity : BaseActivity() {

    companion object {

        fun startActivity(context: Context, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
            })
        }
    }

    lateinit var binding: ActivityWebviewBinding
    private var url: String = ""

    /**
     * This stays null until setupWebView runs, and onKeyDown checks it for null before use.
     */
    var webView: WebView? = null // WebView 对象
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is always consumed: it goes back a page while history exists, otherwise it
        // finishes the activity. Other keys return false, reporting them as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView!!.canGoBack()) {
                webView?.goBack()
                return true
            } else {
                finish()
                return true
            }
        }
        return false
    }

    private fun setupWebView(binding: ActivityWebviewBinding) {
        webView = binding.webView
        // toString() turns a missing extra into the text "null", and that text is what gets
        // loaded.
        url = intent.getStringExtra("url").toString()
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                Log.d("TAG", "shouldOverrideUrlLoading: ${request?.url.toString()}")
                // 判断 URL 是否是特定的页面
                if ("https://m.911chaxun.com/" == request?.url.toString()) {
                    // 当 URL 匹配时关闭 WebView Activity
                    finish() // 关闭当前的 WebViewActivity
                }
                // Returning false lets the WebView load every URL itself, including the one that
                // triggers finish().
                return false
            }
        }


        // 获取 WebView 设置
        val webSettings: WebSettings = binding.webView.settings

        // 启用 JavaScript
        webSettings.javaScriptEnabled = true

        // 禁用自适应缩放
        webSettings.setSupportZoom(false)
        // 禁用缩放控件
        webSettings.builtInZoomControls = false
        // With built-in zoom controls off, this has no visible effect, but it keeps the on-screen
        // controls hidden if zoom is turned on later.
        webSettings.displayZoomControls = false

        // 启用图片加载
        webSettings.blockNetworkImage = false
        // 启用图片自动加载
        webSettings.loadsImagesAutomatically = true

        // 允许 JavaScript 在 WebView 中自动打开窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // 启用 DOM 存储
        webSettings.domStorageEnabled = true

        // 支持多窗口
        webSettings.setSupportMultipleWindows(true)

        // 设置宽视口模式
        webSettings.useWideViewPort = true
        // 设置页面概览模式
        webSettings.loadWithOverviewMode = true

        // 允许访问文件
        webSettings.allowFileAccess = true

        // 启用地理位置
        webSettings.setGeolocationEnabled(true)

        // 设置系统窗口
        binding.webView.fitsSystemWindows = true

        // 设置硬件加速
        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // 加载 URL
        binding.webView.loadUrl(url)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 binding 设置布局
        val binding =
            DataBindingUtil.setContentView<ActivityWebviewBinding>(
                this,
                R.layout.activity_webview
            )
        // Setting this lets LiveData-bound expressions in the layout observe this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        setupWebView(binding)

        // The field is assigned after setup because setupWebView works on its parameter and never
        // reads the lateinit field.
        this.binding = binding
    }
}
