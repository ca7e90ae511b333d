/*
 * Hosts a pooled hybrid web view inside a fragment and connects it to the host screen. init takes
 * a view from XBrid for the argument URL, configures it, sizes its container and installs a client
 * that turns obteto deeplinks into activity intents. It also installs an interceptor that serves
 * WebUiUpdateService calls for toolbar, back and close actions. goBack and onBackEvent both treat
 * a history that starts with the "#/preLoading" placeholder as having nothing to go back to.
 * onDestroy loads that placeholder again, clears the view and returns it to XBrid.
 */
package com.rallenia.obteto.web

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.databinding.FragmentWebViewBinding
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.xarc.xbrid.Request
import com.rallenia.obteto.xarc.xbrid.Response
import com.rallenia.obteto.xarc.xbrid.ServiceInvokeInterceptor
import com.rallenia.obteto.xarc.xbrid.XBrid
import com.rallenia.obteto.xarc.xbrid.XWebView
import org.json.JSONObject
import java.net.URLDecoder

class WebViewFragment : BaseBindFragment<FragmentWebViewBinding>() {
    companion object {
        /**
         * The arguments are read in init under the keys "url", "TargetPage" and "expandedOffset".
         */
        fun newInstance(args: Bundle?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }

        const val PAGE_NAME = "ShowOffLocationSpace"
    }

    private var emptyUrl = ""
    /**
     * Makes sure the history is cleared only on the first finished page, not on every later
     * navigation.
     */
    private var hasClearHistory = false

    private var webView: XWebView? = null
    private lateinit var webViewActivity: BaseActivity
    private var wvManage: WebViewActionManage? = null

    // True when the history starts with the preloading placeholder page
    private fun hasEmptyUrl(): Boolean {
        // Example: a pooled view whose entry 0 is the placeholder and whose current index is 1
        // gives true, so back closes the screen instead of showing the placeholder.
        return (webView?.copyBackForwardList()?.currentIndex == 0 ||
            webView?.copyBackForwardList()?.currentIndex == 1) &&
            webView?.copyBackForwardList()?.getItemAtIndex(0)?.url?.contains("#/preLoading") == true
    }

    private fun init() {
        // Throws ClassCastException if the host activity is not a BaseActivity.
        webViewActivity = (activity as BaseActivity)

        val targetPage = arguments?.getString("TargetPage") ?: ""
        wvManage = WebViewActionManage(webViewActivity).apply {
            this.action(targetPage)
        }
        val url = arguments?.getString("url") ?: ""
        val newUrl = rebuild_url(url, false)
        // The view comes from XBrid with the application context, so it is not tied to this
        // activity.
        webView = XBrid.INSTANCE.getWebView(webViewActivity.applicationContext, newUrl)

        webView?.setBackgroundColor(Color.WHITE)
        val ua = webView?.settings?.userAgentString
        // Appends " local" to the existing user agent.
        webView?.settings?.userAgentString = "$ua local"
        webView?.settings?.savePassword = false
        webView?.settings?.databaseEnabled = false
        webView?.settings?.textZoom = 100

        viewBind.flyWebContainer.addView(webView)

        val offset = arguments?.getFloat("expandedOffset", 0f) ?: 0f
        // Example: a screen height of 2000 and an offset of 400 give a container height of 1600;
        // with an offset of 0 or less, the layout height is left unchanged.
        val height = ScreenUtils.getScreenHeight(webViewActivity) - offset
        if (offset > 0) {
            viewBind.flyWebContainer.layoutParams.height = height.toInt()
            viewBind.flyWebContainer.requestLayout()
        }

        val webViewClient: WebViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, curUrl: String?): Boolean {
                if (curUrl?.startsWith("obteto://deeplink?deep_data=") == true) {
                    // The whole URL is percent-decoded before parsing, not only the deep_data
                    // value.
                    val decode = URLDecoder.decode(curUrl, "UTF-8")
                    val deepLinkUri = Uri.parse(decode)
                    if (deepLinkUri.scheme == "obteto" && deepLinkUri.host == "deeplink") {
                        val intent = Intent()
                        intent.data = deepLinkUri
                        // The intent has only data and no component, so the system resolves it
                        // from the URI.
                        startActivity(intent)
                    }
                    // Returns true even when the scheme or host check fails, so a matching URL is
                    // never loaded in the page.
                    return true
                }
                // A fresh WebChromeClient is set on every navigation that is not a deeplink;
                // returning false lets the web view load the URL.
                webView?.webChromeClient = WebChromeClient()
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The clearHistory right after loadUrl runs before this page finishes; this one
                // runs after the first load so entries before it are dropped.
                if (!hasClearHistory) {
                    hasClearHistory = true
                    webView?.clearHistory()
                }
            }
        }
        webView?.webViewClient = webViewClient
        webView?.loadUrl(newUrl)
        webView?.clearHistory()

        webView?.addInterceptor(object : ServiceInvokeInterceptor {
            override fun onCall(
                identifier: String,
                webView: XWebView,
                request: Request,
                response: Response,
            ): Boolean {
                // Only calls from this fragment's own view are handled; any other call returns
                // false.
                if (request.name == "WebUiUpdateService" && webView == this@WebViewFragment.webView) {
                    // Throws if the request params are not a JSONObject.
                    val jsonObject = request.params as JSONObject
                    val action = jsonObject["action"]
                    val params = jsonObject.optJSONObject("params") ?: JSONObject()

                    if ("operate" == action) {
                        val paramsJO = params.getJSONObject()
                        // When the nested params are missing, the call responds with result 0 and
                        // returns false.
                        if (paramsJO == null) {
                            response.result(0, "")
                            return false
                        }
                        // The toolbar is shown by default; a missing title gives an empty string.
                        val showBar = paramsJO.optBoolean("show_toolbar", true)
                        val title = paramsJO.optString("title")

                        val viewActivity = webViewActivity
                        // The toolbar actions apply only when the host is a WebViewActivity;
                        // otherwise "operate" does nothing.
                        if (viewActivity is WebViewActivity) {
                            if (showBar) {
                                viewActivity.showToolBar(title)
                            } else {
                                viewActivity.hideToolBar()
                            }
                        }
                    } else if ("goBack" == action) {
                        goBack()
                    } else if ("closeWebView" == action) {
                        val viewActivity = webViewActivity
                        // Finishes a WebViewActivity host; otherwise it dismisses a parent
                        // CustomBottomSheetDialog3, and does nothing in other hosts.
                        if (viewActivity is WebViewActivity) {
                            viewActivity.finish()
                        } else {
                            val parentFragment = parentFragment
                            if (parentFragment is CustomBottomSheetDialog3) {
                                parentFragment.dismissDialog()
                            }
                        }
                    }
                    // Every action of this service returns true, including unknown ones, and no
                    // response is sent for those.
                    return true
                }
                return false
            }
        })
    }

    fun goBack() {
        // Runs through runOnUiThreadV2 because it is also reached from the bridge interceptor.
        runOnUiThreadV2 {
            if (webView?.canGoBack() == true && !hasEmptyUrl()) {
                webView?.goBack()
            } else {
                // With no usable back entry, this finishes the host activity.
                webViewActivity.finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        init()
    }

    override fun onBackEvent(): Boolean {
        // Returns true when the web view consumed the back press; false leaves the press to the
        // caller.
        if (webView?.canGoBack() == true && !hasEmptyUrl()) {
            webView?.goBack()
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        wvManage = null
        // Before the view goes back to the pool, it loads the placeholder and its history is
        // cleared, so the next user's history starts at "#/preLoading", which hasEmptyUrl relies
        // on.
        if (webView != null) {
            webView?.clearCache(true)
            emptyUrl = ProtocolUrlHelper.getHybridUrl("#/preLoading")
            val url = rebuild_url(emptyUrl, true)
            webView?.loadUrl(url)
            webView?.clearHistory()
            webView?.freeMemory()
            XBrid.INSTANCE.backWebView(webView!!, true)
            viewBind.flyWebContainer.removeView(webView)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
