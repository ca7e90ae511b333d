/*
 * Shows the mall web page in a pooled XWebView inside the store tab. initView takes the view from
 * XBrid, tunes its settings and adds it to webContainer. It then loads the mall URL and registers
 * an interceptor through which the page can show or hide the native toolbar. The toolbar starts
 * hidden, and toolbar changes are posted to the toolbar view so they run on the main thread.
 * onDestroy clears the view's cache and history and hands it back to XBrid.
 */
package com.ralvifen.local.unity.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.xarc.xbrid.XBrid
import com.ralvifen.xarc.xbrid.XWebView
import com.rallenia.obteto.databinding.FragmentTabStoreBinding
import org.json.JSONObject
import unnamed.Interceptor2
import unnamed.JsResponse
import unnamed.JsonParamUtil
import unnamed.ServiceRequest
import unnamed.AgreementUrls

/**
 * 商城 Tab
 */
class StoreTabFragment : BaseBindFragment<FragmentTabStoreBinding>() {
    /**
     * Inflated once on first use; createViewBinding returns this same instance and ignores the
     * inflater and container it is given.
     */
    private val binding by lazy{ FragmentTabStoreBinding.inflate(layoutInflater)}
    var webView: XWebView? = null
    /**
     * Set by the first onPageFinished, so history is cleared there only once.
     */
    var pageLoaded = false

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabStoreBinding {
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Appends comesFrom=tab as an extra query parameter to the mall URL from AgreementUrls.
        val url =  AgreementUrls.getWebUrl("#/mall") +"&comesFrom=tab"
        context?.let {
            // Without a context, webView stays null and the null-safe calls that follow are
            // skipped.
            webView = XBrid.getInstance().acquireView(it, url)
        }
        // 设置白色背景
        webView?.setBackgroundColor(Color.WHITE)
        var userAgent = webView?.getSettings()?.getUserAgentString()
        // Adds a trailing " local" marker to the existing user agent string.
        userAgent = userAgent + " local"
        webView?.settings?.setUserAgentString(userAgent)
        webView?.settings?.setSavePassword(false)
        webView?.settings?.setDatabaseEnabled(false)
        webView?.settings?.setTextZoom(100)

        // 将 WebView 添加到布局中
        binding.webContainer.addView(webView)

        // 设置 WebViewClient，监听页面加载状态
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                // Clearing history after the first finished page means going back cannot reach
                // entries recorded before that page finished.
                if (!pageLoaded) {
                    pageLoaded = true
                    // 页面加载完成后清空历史
                    webView?.clearHistory()
                }
            }

            // Returning false lets the WebView load the URL itself, and each navigation also
            // installs a fresh WebChromeClient.
            override fun shouldOverrideUrlLoading(view: WebView?, request: String?): Boolean {
                webView?.webChromeClient = WebChromeClient()
                return false
            }
        }

        // 加载 URL
        webView?.loadUrl(url)

        // 初始化时清空历史
        webView?.clearHistory()



        // 隐藏toolbar
        hideToolbar()

        // Handles only WebUiUpdateService requests sent by this fragment's own webView. It returns
        // true for those and false for anything else.
        webView?.addInterceptor(object : Interceptor2 {
            override fun intercept(tag: String, view: XWebView, request: ServiceRequest, response: JsResponse): Boolean {

                if(request.getServiceName()=="WebUiUpdateService" && view == webView) {
                    val requestParams = request.getData() as JSONObject
                    val action = requestParams.get("action")
                    // Missing params fall back to an empty JSONObject rather than failing here.
                    val data = requestParams.optJSONObject("params") ?: JSONObject()

                    when (action) {
                        "operate" -> {
                            // If the params cannot be converted, an error is sent back to the page
                            // and the request is reported as not handled.
                            val params = JsonParamUtil.toJsonObject(data) ?: run {
                                response.sendError(0, "") // 参数错误
                                return false
                            }
                            // show_toolbar defaults to true, so the toolbar is shown unless the
                            // page explicitly passes false.
                            val show = params?.optBoolean("show_toolbar", true)
                            val title = params.optString("title")

                            if (show == true) {
                                showToolbar(title)
                            } else {
                                hideToolbar()
                            }
                        }
                        "goBack" -> {
                            // TODO: 按返回键未处理
                        }

                    }
                    return true
                }else {
                    return false
                }
            }
        })
    }


    /**
     * Posting to the toolbar view defers the change to the main thread, so callers on any thread
     * can use these methods.
     */
    fun hideToolbar() {
        binding.layoutToolbar.post {
            hideToolbarInternal()
        }
    }

    fun showToolbar(title: String) {
        binding.layoutToolbar.post {
            showToolbarInternal(title)
        }
    }

    private fun hideToolbarInternal() {
        (binding.layoutToolbar as RelativeLayout).makeGone()
    }

    private fun showToolbarInternal(title: String) {
        (binding.layoutToolbar as RelativeLayout).makeVisible()
        binding.tvTitle.text = title
        // Removes any padding on the web container whenever the toolbar is shown.
        binding.webContainer.setPadding(0, 0, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cache and history are cleared and memory is freed before the view is returned to XBrid
        // and detached from webContainer.
        webView?.let {
            // 清除缓存和历史记录
            it.clearCache(true)
            it.clearHistory()

            // 释放WebView的资源
            it.freeMemory()
            XBrid.getInstance().releaseView(it, true)

            binding.webContainer.removeView(webView)
        }
    }
}
