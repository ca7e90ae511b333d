/*
 * Sets up the hybrid web layer for the ":webview" process. It configures xBridManager, preloads a
 * WebView once the main thread goes idle, and forwards bridge calls from web pages over the AIDL
 * interface held by WebViewProcessConnector. init must run before the other members, because it
 * stores the context that prepareWebView and onLowMemory read. Lifecycle callbacks keep
 * topActivity pointing at the newest created or resumed activity. The foreground callbacks set
 * isForeground, which decides whether a low-memory signal ends this process.
 */
package com.rallenia.obteto.local.webview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Process
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep

import com.rallenia.obteto.ICheckUpgradeCallback
import com.rallenia.obteto.IWebViewActionCallback
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ProcessUtil
import com.rallenia.obteto.local.helper.ProtocolUrlHelper
import com.rallenia.obteto.startup.InitProcess
import com.rallenia.obteto.startup.SyncAutoInit
import com.rallenia.obteto.web.WebViewActivity
import com.rallenia.obteto.xarc.xbase.utils.XLogger
import com.rallenia.obteto.xarc.xbrid.OnServiceInvoke
import com.rallenia.obteto.xarc.xbrid.OnXPageInvoke
import com.rallenia.obteto.xarc.xbrid.Request
import com.rallenia.obteto.xarc.xbrid.Response
import com.rallenia.obteto.xarc.xbrid.XBrid
import com.rallenia.obteto.xarc.xbrid.XBridApp
import com.rallenia.obteto.xarc.xbrid.XPageRequest
import com.rallenia.obteto.xarc.xbrid.XWebView
import com.rallenia.obteto.xarc.xbrid.xBridManager

import org.json.JSONObject

import java.lang.ref.WeakReference

@Keep
@InitProcess(":webview")
class WebViewInitializer : SyncAutoInit() {

    /**
     * Stays null until init runs; prepareWebView and onLowMemory do nothing while it is null.
     */
    private var context: Context? = null
    /**
     * False until the first onAppForeground, so a low-memory call before then counts as
     * background.
     */
    private var isForeground = false

    // 初始化 xBrid
    private fun initXBridManager() {
        // Service calls are sent with type 0 and an empty action; the stub callback converts the
        // returned string back into a value using dataType and answers the page through
        // response.result.
        xBridManager.registerServiceInvoker(object : OnServiceInvoke {
            override fun onCall(identifier: String, xWebView: XWebView, request: Request, response: Response) {
            // Throws ClassCastException if the request params are not a JSONObject.
            val params = request.params as JSONObject
            WebViewProcessConnector.aidlInterface?.handleAction(
                identifier,
                0,
                "",
                request.name,
                getStringFromValue(params),
                getTypeFromValue(params),
                object : IWebViewActionCallback.Stub() {

                    override fun onResult(code: Int, result: String?, dataType: Int, msg: String?) {
                        val value: Any? = getValueFromString(dataType, result ?: "")
                        // A null conversion result is replaced with an empty string, so
                        // response.result always gets a non-null value.
                        response.result(code, value ?: "", msg)
                    }
                }
            )
            }
        })
        // Page calls are sent with type 1 and the request action, and pass no callback, so the
        // page gets no reply through this path.
        xBridManager.registerXPageInvoker(object : OnXPageInvoke {
            override fun onCall(identifier: String, xWebView: XWebView, request: XPageRequest) {
            WebViewProcessConnector.aidlInterface?.handleAction(
                identifier,
                1,
                request.action,
                request.name,
                getStringFromValue(request.params),
                getTypeFromValue(request.params),
                null
            )
            }
        })
    }

    // region webview related
    private fun prepareWebView() {
        context?.let {
            val webView = XBrid.INSTANCE.getWebView(it, "prepare")
            webView.loadUrl(ProtocolUrlHelper.getHybridUrl("#/preLoading"))
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // When the preload page finishes, the WebView is handed back to XBrid with
                    // true.
                    XBrid.INSTANCE.backWebView(webView, true)
                }
            }
        }
    }

    override fun init(context: Context, params: Map<String, Any>) {
        LogUtils.d("AutoInitializerTAG", "init: ${ProcessUtil.getCurrentProcessName(context)}")
        this.context = context
        // From API 28 on, a WebView data directory cannot be shared between processes, so this
        // process gets its own suffix. The suffix must be set before any WebView is created here,
        // which is why this comes before xBridManager.init and the idle preload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix("remote")
        }
        val logger = XLogger("obteto")
        logger.setEnabled(false)
        xBridManager.init(
            XBridApp(context) {
                appId = "obteto"
                platformId = 11
                appVersion = "1.2.3.4"
                assetRoot = "www/hybrid"
                usingRemoteAlways = false
                this.logger = logger.subLogger("xbrid")
            },
            2,
            true,
            { upgrade -> WebViewProcessConnector.aidlInterface?.checkUpgrade(object : ICheckUpgradeCallback.Stub() {
                override fun onUpgrade(env: String, version: String, url: String, md5: String) {
                    upgrade.invoke(env, version, url, md5)
                }
            }) },
            null
        )
        // Returning false removes the idle handler after its first run, so the preload happens
        // once and does not delay startup work.
        Looper.getMainLooper().queue.addIdleHandler {
            prepareWebView()
            false
        }
        // Both this cast and the one on the next call throw unless init receives the Application
        // itself.
        WebViewProcessConnector.init(context.applicationContext as Application)
        initXBridManager()
        (context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
                // Each resume of WebViewActivity also starts MultiProcessDialogActivity;
                // FLAG_ACTIVITY_SINGLE_TOP reuses that activity if it is already on top.
                if (activity is WebViewActivity) {
                    activity.startActivity(
                        Intent(
                            activity, MultiProcessDialogActivity::class.java
                        )
                            .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) })
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Only the tracked activity counts, so destroying an older one leaves topActivity
                // and the other process untouched.
                if (topActivity.get() == activity) {
                    topActivity.clear()
                    WebViewProcessConnector.aidlInterface?.onProcessInvisible()
                }
            }
        })
    }

    override fun onAppBackground() {
        super.onAppBackground()
        LogUtils.d("AutoInitializerTAG", "onAppBackground: ")
        isForeground = false
    }

    override fun onAppForeground() {
        super.onAppForeground()
        LogUtils.d("AutoInitializerTAG", "onAppForeground: ")
        isForeground = true
    }

    override fun onLowMemory() {
        super.onLowMemory()
        context?.let {
            // The process ends itself only when it is in the background and is not the main
            // process.
            if (!isForeground && !ProcessUtil.isMainProcess(it)) {
                Process.killProcess(Process.myPid())
            }
        }
    }

    override fun orderPosition(): Int {
        return Int.MAX_VALUE
    }
    // endregion

    companion object {
        /**
         * Shared by all instances and starts empty; the weak reference does not keep a destroyed
         * activity in memory.
         */
        var topActivity = WeakReference<Activity>(null)
    }
}

private const val TAG = "WebViewInitializer"
