/*
 * Hosts web pages that talk to native code through a JSON bridge registered under the name
 * xbridContainer. Pages call callNative with a request whose type picks the path. A service call
 * goes through the interceptors and then onServiceInvoke, and a page call goes to onXPageInvoke,
 * with replies sent through a Response keyed by the request's seq. Native code pushes events back
 * with dispatchEvent, and identifier must be set before any bridge request is served.
 */
package com.rallenia.obteto.xarc.xbrid

import android.content.Context
import android.os.RemoteException
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.rallenia.obteto.xarc.xbase.helper.Version

import org.json.JSONException
import org.json.JSONObject

open class XWebView : WebView {

    private val tag: String = "xwebview"
    /**
     * Built from the shared counter, so the first view gets wbx-0 and the next wbx-1.
     */
    val xid: String = "wbx-${xidc++}"
    var rid: String = "wbr-${ridc++}"

    /**
     * Event counter that dispatchEvent increments once per event.
     */
    var seqc = 0
    var canUseNativeCache: Boolean = false
    var identifier: String? = null
    var interceptors = ArrayList<ServiceInvokeInterceptor>()

    var onServiceInvoke: OnServiceInvoke? = null
    var onXPageInvoke: OnXPageInvoke? = null
    var debug = true

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context!!, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, privateBrowsing: Boolean)
            : super(context!!, attrs, defStyleAttr, privateBrowsing)

    init {
        setWebContentsDebuggingEnabled(APP.app().debug)
        val settings = this.settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.setSupportZoom(false)
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        val defaultUA = settings.userAgentString + "; " + APP.app().appId + "-v1.0;"
        settings.userAgentString = defaultUA
        // Returning false keeps every navigation inside this view instead of handing it to another
        // app.
        this.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return false
            }
        }
        // Exposed to page scripts, which reach callNative and nativeEventCallBack through it.
        this.addJavascriptInterface(Container(this), "xbridContainer")
    }

    fun addInterceptor(interceptor: ServiceInvokeInterceptor) {
        interceptors.add(interceptor)
    }

    fun clearInterceptors() = interceptors.clear()

    override fun loadUrl(url: String) {
        var newUrl = TEMPLATES.getUrl(url) ?: url
        // True only when remote loading is not forced and the resolved URL uses the file, http,
        // https or content scheme; for example, a ftp URL leaves it false.
        canUseNativeCache = if (APP.app().usingRemoteAlways) false
        else (newUrl.startsWith("file://") || newUrl.startsWith("http://")
                || newUrl.startsWith("https://") || newUrl.startsWith("content://"))
        APP.app().logger?.d(tag, "load[$canUseNativeCache] ($url) -> $newUrl")
        // The template url is only used when the bundled config is not older than the remote one
        super.loadUrl(if (canUseNativeCache && !isRemoteUpdateNeeded()) newUrl else url)
    }

    fun isRemoteUpdateNeeded(): Boolean {
        // An empty bundled config version always counts as needing an update; otherwise a missing
        // version is read as "0", and a positive Version.compare of remote against bundled means
        // the remote one is ahead.
        return if (TextUtils.isEmpty(XBridManager.xbridConfigVersion)) true
        else Version.compare(XBridManager.remoteVersion ?: "0", XBridManager.xbridConfigVersion ?: "0") > 0
    }

    fun dispatchEvent(eventName: String, eventBody: Any?) {
        // With xid wbx-0 the first event gets seq ne-wbx-0-0; a null body is sent as an empty
        // string.
        val data = JSONObject(
                mapOf(
                        "seq" to "ne-$xid-${seqc++}",
                        "ver" to "1.0",
                        "type" to "event",
                        "body" to mapOf("name" to eventName, "params" to (eventBody ?: ""))
                )
        )
        val script = "window.xbridChannel.onXNativeEvent($data)"

        // Posted because evaluateJavascript must run on the view's UI thread.
        this.post {
            APP.app().logger?.d(tag, "post event with: $script")
            evaluateJavascript(script, null)
        }
    }

    override fun toString(): String = "${super.toString()}@($xid-$rid-${identifier})"

    inner class Container(val xWebView: XWebView) {
        @JavascriptInterface
        @Throws(RemoteException::class, JSONException::class)
        fun callNative(reqStr: String) {
            APP.app().logger?.d(tag, "receive request $reqStr")
            val req = JSONObject(reqStr)
            val type = req.get("type")
            if (type == "invokeService") {
                val body = req.get("body") as JSONObject
                // Without an identifier the request is dropped and no response is sent.
                val identifier = xWebView.identifier ?: return
                val response = Response(req.get("seq") as String, xWebView)
                val request = Request(body)

                var handled = false
                // The first interceptor that returns true stops the loop, and later interceptors
                // and onServiceInvoke never see the call.
                for (interceptor in interceptors) {
                    handled = interceptor.onCall(identifier, xWebView, request, response)
                    if (handled) break
                }
                if (!handled) {
                    // The fallback handler gets a fresh Request built from the same body.
                    onServiceInvoke?.onCall(identifier, xWebView, Request(body), response) ?: return
                }
            } else if (type == "invokeXPage") {
                val body = req.get("body") as JSONObject
                val identifier = xWebView.identifier ?: return
                val response = Response(req.get("seq") as String, xWebView)

                onXPageInvoke?.onCall(identifier, xWebView, XPageRequest(body))
                // Page calls are answered at once with code 0 after the handler returns.
                response.result(0, "")
            }
        }

        @JavascriptInterface
        fun nativeEventCallBack(req: String) {
        }
    }

}
