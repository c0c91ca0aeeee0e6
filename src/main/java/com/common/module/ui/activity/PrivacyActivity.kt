/*
 * Shows either the privacy policy or the user agreement in a web view, picked by the integer
 * "type" extra that startActivity puts on the intent. onCreate reads that type, inflates the
 * binding, sets up the web view and toolbar, then asks the view model to load the links. When the
 * links arrive, the web view loads the one that matches the type. Two web clients copy the page
 * title into the toolbar, and the activity's pause, resume and destroy callbacks are passed on to
 * the web view.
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

class PrivacyActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the web clients and lifecycle callbacks reach it with safe calls, so
     * they do nothing while it is null.
     */
    private var binding: ActivityPrivacyBinding? = null

    val viewModel: PrivacyViewModel by viewModels()

    /**
     * Only 1 and 2 load a page; any other type leaves the web view empty.
     */
    private var pageType = 1

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(binding: ActivityPrivacyBinding) {
        binding.privacyWebview.webChromeClient = TitleChromeClient()
        binding.privacyWebview.webViewClient = PageClient()

        val settings = binding.privacyWebview.settings
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.loadsImagesAutomatically = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    private fun initToolbar(binding: ActivityPrivacyBinding) {
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
    }

    private fun observeLinks(binding: ActivityPrivacyBinding) {
        viewModel.loadPrivacy()
        // Each emission reloads the web view, so a later response replaces the page already shown.
        viewModel.privacyData.observe(this) { privacyResponseBean ->
            // type 1 shows the privacy policy, type 2 the user agreement
            when (pageType) {
                1 -> {
                    binding.privacyWebview.loadUrl(privacyResponseBean.privacyLink)
                }

                2 -> {
                    binding.privacyWebview.loadUrl(privacyResponseBean.userAgreementLink)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvent(viewModel.state)
        // Read before the layout is inflated; a missing extra falls back to 1, the privacy policy.
        pageType = intent.getIntExtra("type", 1)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy)
        binding!!.lifecycleOwner = this
        initWebView(binding!!)
        observeLinks(binding!!)
        initToolbar(binding!!)
    }


    private inner class PageClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The progress view is hidden on the first finished page and nothing here shows it
            // again.
            binding?.toolbar?.title = view.title
            binding?.webviewProgress?.visibility = View.GONE
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Defers to the default handling, so links keep navigating inside this web view.
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    private inner class TitleChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Reads view.title rather than the title argument, the same source that onPageFinished
            // uses.
            binding?.toolbar?.title = view.title
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.privacyWebview?.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding?.privacyWebview?.onPause()
        // pauseTimers acts on every WebView in the process, not just this one, so onResume must
        // call resumeTimers to undo it.
        binding?.privacyWebview?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        binding?.privacyWebview?.onResume()
        binding?.privacyWebview?.resumeTimers()
    }

    companion object {
        /**
         * Pass 1 for the privacy policy or 2 for the user agreement.
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, PrivacyActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }


}

/**
 * Called by the toolbar's navigation button; it ignores the clicked view and just closes the
 * activity.
 */
private fun onNavigationClick(privacyActivity: PrivacyActivity, view: View) {
    privacyActivity.finish()
}
