/*
 * Sets up the hybrid WebView stack in the process marked ":webview" and wires it to the main
 * process through WebViewProcessConnector. init configures AppInfo2, schedules a one-time WebView
 * preload for the first idle moment of the main looper, connects to the main process, installs the
 * bridge handlers and starts tracking activities. CallHandler and NotifyHandler forward bridge
 * calls from pages to the main process's handleAction, while ActivityTracker keeps topActivity
 * current so relayed key events reach the visible activity. Foreground state from the app
 * callbacks decides whether onLowMemory ends this process.
 */
package com.ralvifen.local.webview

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
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.ProcessUtil
import com.ralvifen.startup.SyncAutoInit
import com.ralvifen.web.WebViewActivity
import com.ralvifen.xarc.xbrid.XBrid
import com.ralvifen.xarc.xbrid.XWebView
import com.rallenia.obteto.ICheckUpgradeCallback
import com.rallenia.obteto.IWebViewActionCallback
import org.json.JSONObject
import java.lang.ref.WeakReference
import unnamed.AgreementUrls
import unnamed.AppConfig
import unnamed.AppInfo2
import unnamed.AppLogger
import unnamed.ArgsCodec
import unnamed.JsResponse
import unnamed.ProcessSuffixes
import unnamed.ServiceInvokeListener
import unnamed.ServiceRequest
import unnamed.XBridgeInterceptor
import unnamed.XBridgeRequest

@ProcessSuffixes(":webview")
@Keep
class WebViewInitializer:SyncAutoInit(){
    companion object {
        /**
         * Weak so a tracked activity can still be collected; written by ActivityTracker and read
         * on the main thread by the key dispatchers in WebViewProcessConnector.
         */
        var topActivity:WeakReference<Activity?> = WeakReference(null);
    }
    var context: Context? = null;
    /**
     * Set by onAppForeground and onAppBackground; onLowMemory kills the process only while this is
     * false.
     */
    var isForeground =false;


    private fun initXBridManager(){
            // Both handlers look up the service on every call, so calls made while no connection
            // exists are skipped, not queued.
            AppInfo2.getInstance().addServiceListener( CallHandler())
            AppInfo2.getInstance().xPageListener = NotifyHandler()
    }

    private fun prepareWebView(){
        val context = this.context
        if (context != null) {
            // Loads the preloading page into a pooled view; PrepareWebViewClient hands the view
            // back to XBrid once that page finishes.
            XBrid.getInstance().acquireView(context,"prepare").also {
                view->
                view.loadUrl(AgreementUrls.instance.getUrl("#/preLoading"))
                view.webViewClient = PrepareWebViewClient(view)
            }
        }
    }


    override fun init(context: Context, params: Map<String, Any>) {
        LogUtils.d("AutoInitializerTAG","init: ${ProcessUtil.getCurrentProcessName(context)}")
        this.context = context;

        // Since Android P one WebView data directory cannot be shared by several processes, so
        // this process uses its own suffix, set before any WebView is created here; on older
        // versions AppInfo2 is not configured by this method.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            WebView.setDataDirectorySuffix("remote")

            val logger = AppLogger("obteto").apply {
                setEnabled(false);
            }
            AppInfo2.getInstance().init3(AppConfig(context) {
                appName="obteto"
                setVersionCode(11)
                setVersion("1.2.3.4")
                setRootDir("www/hybrid")
                setXbridEnabled(false)
                this.logger = logger.forTag("xbrid")
            },

                2,
                true,
                { upgrade ->
                    var service =WebViewProcessConnector.getActiveService();
                    service?.checkUpgrade(object: ICheckUpgradeCallback.Stub(){
                        override fun onUpgrade(env:String,version:String,url:String,md5:String) {
                            upgrade(env,version,url,md5);
                        }
                    })
                },
                null
            )
        }
        // Returning false removes the idle handler, so the preload runs once, the first time the
        // main queue goes idle after init.
        Looper.getMainLooper().queue.addIdleHandler() {
           prepareWebView()
            false
        }
        WebViewProcessConnector.attach(context.applicationContext as Application)
        // The lifecycle registration that follows casts context itself, not applicationContext, so
        // init needs the Application as its context or it throws ClassCastException.
        initXBridManager();
        (context as Application).registerActivityLifecycleCallbacks(ActivityTracker())
    }

    override fun orderPosition(): Int = Int.MAX_VALUE

    override fun onAppBackground() {
        super.onAppBackground()
        LogUtils.d("AutoInitializerTAG","onAppBackground: ")
        this.isForeground = false
    }

    override fun onAppForeground() {
        super.onAppForeground()
        LogUtils.d("AutoInitializerTAG","onAppForeground: ")
        this.isForeground = true
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val context = this.context
        // Only a background process that is not the main process kills itself; a foreground one
        // keeps running.
        if(context != null && !isForeground) {
            if(!ProcessUtil.isMainProcess(context)){
                Process.killProcess(Process.myPid())
            }

        }

    }


    class ActivityTracker: Application.ActivityLifecycleCallbacks{
        override fun onActivityCreated(p0: Activity, p1: Bundle?) {
            // Creation and resume both overwrite topActivity, so the most recently created or
            // resumed activity receives relayed key events.
            WebViewInitializer.topActivity= WeakReference(p0);
        }

        override fun onActivityStarted(p0: Activity) {

        }

        override fun onActivityResumed(p0: Activity) {
            WebViewInitializer.topActivity= WeakReference(p0);
            // Each resume of a WebViewActivity starts MultiProcessDialogActivity;
            // FLAG_ACTIVITY_SINGLE_TOP prevents a second copy when that activity is already on
            // top.
            if(p0 is WebViewActivity) {
                val intent = Intent(p0, MultiProcessDialogActivity::class.java);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                p0.startActivity(intent);
            }

        }

        override fun onActivityPaused(p0: Activity) {
        }

        override fun onActivityStopped(p0: Activity) {
        }

        override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
        }

        override fun onActivityDestroyed(p0: Activity) {
            // Only the tracked activity clears the reference and notifies the main process, so
            // destroying an older activity in the back stack sends nothing.
            if(topActivity.get() == p0) {
                topActivity.clear()
                WebViewProcessConnector.getActiveService()?.let {
                     it.onTopActivityDestroyed();
                }
            }
        }
    }

    class PrepareWebViewClient(private val xWebView:XWebView):WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            XBrid.getInstance().releaseView(xWebView,true)
        }
    }

    class CallHandler:ServiceInvokeListener{
        override fun onInvoke(identifier: String, xWebView: XWebView, request: ServiceRequest, response: JsResponse) {
            // The request args must be a JSONObject; any other type throws ClassCastException
            // here.
            var data  = request.args as JSONObject;
            val service =WebViewProcessConnector.getActiveService();
            service?.let{
                // Passes 0 and an empty string where NotifyHandler passes 1 and the request name;
                // the result converts scode with type through ArgsCodec.toValue, using "" for
                // null, and responds with status and value.
                it.handleAction(identifier,0, "",request.name,ArgsCodec.toArgs(data),ArgsCodec.toOptions(data),object:
                    IWebViewActionCallback.Stub(){
                    override fun onResult(status: Int, scode: String?, type: Int, value: String?) {
                        response.respond(status,ArgsCodec.toValue(type,scode?:"") ?: "",value)
                    }

                }
                );
            }
        }
    }
    class NotifyHandler:XBridgeInterceptor{
        override fun intercept(identifier: String, xWebView: XWebView, request: XBridgeRequest) {
            val service =WebViewProcessConnector.getActiveService();
            service?.let{
                // No callback is passed, so the page gets no answer; the main process only
                // receives the notification.
                it.handleAction(
                    identifier,1,request.name,request.args,ArgsCodec.toArgs(request.params),ArgsCodec.toOptions(request.params),null
                );
            }
        }

    }
}
