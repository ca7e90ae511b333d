/*
 * A WebView subclass that turns on JavaScript, DOM storage and file access, and exposes a JsBridge
 * to page script as "xbridContainer". Page script sends JSON to callNative. For "invokeService",
 * the interceptors are tried in order until one returns true, and only if none does is
 * onServiceInvoke called. For "invokeXPage", onXPageInvoke is called and a code-0 reply follows.
 * Both paths do nothing until identifier is set. loadUrl may swap in a local URL from
 * UpdateController, and dispatchNativeEvent sends events back to the page on the UI thread.
 */
package com.ralvifen.xarc.xbrid

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.AppInfo2
import unnamed.AppProvider
import unnamed.IdSequence
import unnamed.Interceptor2
import unnamed.JsResponse
import unnamed.ServiceInvokeListener
import unnamed.ServiceRequest
import unnamed.UpdateController
import unnamed.VersionComparator
import unnamed.XBridgeInterceptor
import unnamed.XBridgeRequest

open class XWebView : WebView {

    private val logTag = "xwebview"

    /**
     * Checked in insertion order by callNative; the first interceptor returning true stops the
     * loop and keeps onServiceInvoke from running.
     */
    var interceptors = ArrayList<Interceptor2>()

    var onXPageInvoke: XBridgeInterceptor? = null
    var onServiceInvoke: ServiceInvokeListener? = null

    /**
     * Used and then incremented by dispatchNativeEvent, so each event sent by this view gets a new
     * sequence suffix.
     */
    var seqc = 0
    /**
     * apply yields the value read, not the incremented one: reading count 5 names this view
     * "wbx-5" and leaves 6 for the next instance.
     */
    val xid = "wbx-" + (IdSequence.getXidCount().apply {
        IdSequence.setXidCount(this + 1)
    })

    /**
     * Same scheme as xid but with a separate shared counter.
     */
    var rid = "wbr-" + (IdSequence.getRidCount().apply {
        IdSequence.setRidCount(this + 1)
    })

    /**
     * Recomputed on every loadUrl call.
     */
    var canUseNativeCache = false
    var debug = true

    /**
     * Passed as the receiver to interceptors and listeners; while it is null, callNative ignores
     * both request types.
     */
    var identifier: String? = null

    fun addInterceptor(interceptor: Interceptor2) {
        interceptors.add(interceptor)
    }

    fun clearInterceptors() {
        interceptors.clear()
    }

    constructor(context: Context?) : this(context, null)

    /**
     * Runs from both constructors that take attrs; the one-argument constructor reaches it by
     * delegation. Content debugging is a static switch, so the config value applies to every
     * WebView in the process.
     */
    private fun init2() {
        val userAgent: String

        WebView.setWebContentsDebuggingEnabled((AppProvider.getInstance().getConfig() as AppConfig).isWebDebugEnabled())

        val webSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true //允许js弹出窗口
        webSettings.allowFileAccess = true //允许访问assets
        webSettings.setSupportZoom(false) //禁掉WebView的缩放功能

        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true

        userAgent = webSettings.userAgentString

        // Appends the configured tag, giving for example "<default agent>; TAG-v1.0;".
        webSettings.userAgentString = "$userAgent; ${(AppProvider.getInstance().getConfig() as AppConfig).getUserAgentTag()}-v1.0;"

        webViewClient = PageViewClient()

        addJavascriptInterface(JsBridge(this), "xbridContainer")
    }

    private class PageViewClient : WebViewClient() {
        /**
         * Returning false lets this WebView load every navigation itself instead of handing it to
         * another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return false
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init2()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init2()
    }

    /**
     * True when the latest version is empty or null, or when compare gives a positive result; a
     * null current version is compared as "0".
     */
    fun isUpdateAvailable(): Boolean {
        var isAvailable = false

        if (!TextUtils.isEmpty(AppInfo2.getInstance().getLatestVersion())) {
            val v = VersionComparator.compare(AppInfo2.getInstance().getLatestVersion() ?: "0", AppInfo2.getInstance().getCurrentVersion() ?: "0")

            //比较版本号,看是否有版本更新
            if (v > 0) {
                isAvailable = true
            }
        } else {
            isAvailable = true
        }

        return isAvailable
    }

    override fun loadUrl(url: String) {

        // A null result keeps the requested URL as the target.
        var targetUrl = UpdateController.getInstance().getLocalUrl(url) ?: url

        canUseNativeCache = !(AppProvider.getInstance().getConfig() as AppConfig).isNativeCacheDisabled()
                && (targetUrl.startsWith("file://")
                || targetUrl.startsWith("http://")
                || targetUrl.startsWith("https://")
                || targetUrl.startsWith("content://"))

        (AppProvider.getInstance().getConfig() as AppConfig).getLogger()?.let { it.log(logTag, "load[${canUseNativeCache}] ($url) -> $targetUrl") }

        // The mapped target is loaded only when caching is allowed and isUpdateAvailable is false,
        // so an unknown or newer version falls back to the original URL.
        if (canUseNativeCache && !isUpdateAvailable()) {
            super.loadUrl(targetUrl)
        } else {
            super.loadUrl(url)
        }
    }

    inner class JsBridge(val webView: XWebView) {

        @JavascriptInterface
        fun nativeEventCallBack(req: String) {
            // Nothing is done on the native side.
        }

        @JavascriptInterface
        fun callNative(req: String) {

            (AppProvider.getInstance().getConfig() as AppConfig).getLogger()?.let { it.log(logTag, "receive request $req") }

            // Malformed JSON, a missing key or a cast to the wrong type throws; a type that
            // matches neither branch is ignored.
            val reqJsonObject = JSONObject(req)

            val type = reqJsonObject.get("type")

            when (type) {
                "invokeService" -> {

                    val body = reqJsonObject.get("body") as JSONObject

                    val identifier = webView.identifier

                    identifier?.apply {

                        var intercepted: Boolean = false

                        // seq must be a string; the response carries it so the page can match the
                        // reply to its request.
                        val res = JsResponse((reqJsonObject.get("seq") as String), webView)

                        val request = ServiceRequest(body)

                        for (interceptor in this@XWebView.interceptors) {
                            intercepted = interceptor.intercept(this, webView, request, res)
                            if (intercepted) {
                                break
                            }
                        }

                        if (!intercepted) {
                            // Built from the same body again, so the listener gets a new request
                            // object rather than the one the interceptors saw.
                            onServiceInvoke?.onInvoke(this, webView, ServiceRequest(body), res)
                        }
                    }
                }
                "invokeXPage" -> {

                    val body = reqJsonObject.get("body") as JSONObject

                    val identifier = webView.identifier

                    identifier?.apply {
                        val res = JsResponse((reqJsonObject.get("seq") as String), webView)
                        onXPageInvoke?.onInvoke(this, webView, XBridgeRequest(body))

                        // Sent right after the listener is called, and also when onXPageInvoke is
                        // null.
                        res.reply(0, "")
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return super.toString() + "@(" + xid + "-" + rid + "-" + identifier + ")"
    }

    fun dispatchNativeEvent(eventName: String, eventParams: Any?) {
        // seqc++ inserts the current count, giving for example seq "ne-wbx-3-0" on the first
        // event; null params are sent as an empty string.
        val eventCodeInterface = "window.xbridChannel.onXNativeEvent(" + JSONObject(mapOf(
                Pair("seq", "ne-$xid-${seqc++}"),
                Pair("ver", "1.0"),
                Pair("type", "event"),
                Pair("body", mapOf("name" to eventName, "params" to (eventParams ?: "")))
        )) + ")"

        // evaluateJavascript must run on the view's thread; posting lets this method be called
        // from any thread.
        this.post {
            (AppProvider.getInstance().getConfig() as AppConfig).getLogger()?.let { it.log(logTag, "post event with: $eventCodeInterface") }

            evaluateJavascript(eventCodeInterface, null)
        }
    }
}
