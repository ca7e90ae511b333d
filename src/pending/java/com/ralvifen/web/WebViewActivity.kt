/*
 * Hosts a bridged web view for the intent's "url", and runs the native action for the intent's
 * "TargetPage" before loading. The page can change the toolbar and go back through a
 * "WebUiUpdateService" interceptor. The hardware back key, the toolbar back button and the page's
 * goBack request all go through navigateBack. navigateBack posts to the web view and then either
 * steps back in history or finishes the activity. On destroy, the view is pointed at the
 * preloading page, cleared, and handed back to XBrid.
 */
package com.ralvifen.web

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.u3d.IU3DPage
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.xarc.xbrid.XBrid
import com.ralvifen.xarc.xbrid.XWebView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityWebViewBinding
import org.json.JSONObject
import unnamed.AgreementUrls
import unnamed.Interceptor2
import unnamed.JsResponse
import unnamed.JsonParamUtil
import unnamed.ServiceRequest
import unnamed.UrlHelper
import unnamed.w75

class WebViewActivity: BaseActivity(), IU3DPage {
    companion object {
    }

    lateinit var binding: ActivityWebViewBinding
    private var webView: XWebView? = null

    private var actionManage: WebViewActionManage? = null

    private var pageLoaded = false

    var currentUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        w75.D0(this).s0(R.color.transparent).u0(true).M()
        val targetPage = intent.getStringExtra("TargetPage") ?: ""
        actionManage = WebViewActionManage(this@WebViewActivity).also {
                it.action(targetPage)
            }
        val innerUrl = intent.getStringExtra("url") ?: ""
        val url = UrlHelper.buildUrl(innerUrl, false)
        webView = XBrid.getInstance().acquireView(applicationContext, url)
        webView?.setBackgroundColor(Color.WHITE)
        // Reads the current user-agent string first, so the default value stays in front and "
        // local" is appended after it.
        webView?.settings?.userAgentString = webView?.settings?.userAgentString + " local"
        webView?.settings?.let {
            it.savePassword = false
            it.databaseEnabled = false
            it.textZoom = 100
        }
        binding.webContainer.addView(webView)
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The history is cleared once, on the first finished load, together with the clear
                // right after loadUrl. After that, back from the first loaded page finishes the
                // activity instead of returning to earlier entries.
                if (!pageLoaded) {
                    pageLoaded = true
                    webView?.clearHistory()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Each navigation the view follows installs a fresh WebChromeClient. Returning
                // false lets the WebView load the URL itself.
                webView?.webChromeClient = WebChromeClient()
                return false
            }
        }
        webView?.loadUrl(url)
        webView?.clearHistory()
        binding.ivBack.setOnClickListener {
            onToolbarBackClick(it)
        }
        // The toolbar is shown by default when the extra is absent, and a missing title becomes an
        // empty string.
        val showToolbar = intent.getBooleanExtra("show_toolbar", true)
        if (showToolbar) {
            showToolbar(intent.getStringExtra("title") ?: "")
        } else {
            hideToolbar()
        }
        webView?.addInterceptor(
            object : Interceptor2 {
                override fun intercept(
                    identifier: String,
                    xWebView: XWebView,
                    request: ServiceRequest,
                    response: JsResponse,
                ): Boolean {
                    // Only this service, and only requests from this activity's own view, are
                    // handled. Everything else returns false. Unknown actions on this service
                    // still return true.
                    if (request.serviceName == "WebUiUpdateService" && xWebView == webView) {
                        val params = request.data as JSONObject

                        val action = params["action"]
                        val actionParams = params.optJSONObject("params") ?: JSONObject()
                        when (action) {
                            "operate" -> {
                                val data = JsonParamUtil.parseParams(actionParams)
                                // When the params cannot be parsed, the page gets a reply of 0
                                // with an empty message and the request counts as not handled.
                                // Otherwise "show_toolbar" defaults to true and "title" to an
                                // empty string.
                                if (data == null) {
                                    response.reply(0, "")
                                    return false
                                }
                                val showBtn = data.optBoolean("show_toolbar", true)
                                val title = data.optString("title")
                                if (showBtn) {
                                    showToolbar(title)
                                } else {
                                    hideToolbar()
                                }
                            }
                            "goBack" -> {
                                navigateBack()
                            }
                        }
                        return true
                    }
                    return false
                }
            }
        )
    }

    override fun onBackPressed() {
        navigateBack()
    }

    fun navigateBack() {
        // performBack is posted to the view's queue, so it runs on the UI thread after any work
        // already queued there.
        webView?.post {
            performBack()
        }
    }

    private fun performBack() {
        // Example: the history is [preLoading, A] and the current index is 1. canGoBack is true
        // and isAtPreLoadingPage is true, so the activity finishes instead of revealing the
        // preloading page.
        if (webView?.canGoBack() == true) {
            if (!isAtPreLoadingPage()) {
                webView?.goBack()
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    // 历史记录起点是预加载页且当前位于前两项时，不再回退到预加载页
    fun isAtPreLoadingPage(): Boolean {
        var isAtPreLoadingPage = false

        // A null web view gives a null index, so the result stays false.
        val index = webView?.copyBackForwardList()?.currentIndex
        if (index == 0 || index == 1) {
            val url = webView?.copyBackForwardList()?.getItemAtIndex(0)?.url
            if (url?.contains("#/preLoading") == true) {
                isAtPreLoadingPage = true
            }
        }

        return isAtPreLoadingPage
    }

    fun hideToolbar() {
        // Posting defers the view change to the UI thread, so these methods can also be called
        // from the bridge interceptor.
        binding.layoutToolbar.post(this::hideToolbarView)
    }

    fun showToolbar(title: String) {
        binding.layoutToolbar.post {
            applyToolbarTitle(title)
        }
    }

    private fun hideToolbarView() {
        binding.layoutToolbar.makeGone()
    }

    private fun onToolbarBackClick(view: View) {
        navigateBack()
    }

    private fun applyToolbarTitle(title: String) {
        binding.layoutToolbar.makeVisible()
        binding.tvTitle.text = title
        // Showing the toolbar also resets the container's padding to zero.
        binding.webContainer.setPadding(0, 0, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        actionManage = null
        // Order matters here. The cache is cleared, the view loads the preloading URL built with
        // the true flag, the history and memory are cleared, and only then is the view released
        // and detached from the container. currentUrl ends up holding the unbuilt preloading
        // address.
        webView?.let {
            it.clearCache(true)
            currentUrl = AgreementUrls.getH5Url("#/preLoading")
            val url = UrlHelper.buildUrl(currentUrl, true)
            it.loadUrl(url)
            it.clearHistory()
            it.freeMemory()
            XBrid.getInstance().releaseView(it, true)
            binding.webContainer.removeView(it)
        }
    }
}
