/*
 * Keeps a process-wide pool of XWebView instances keyed by each view's xid, with a Holder marking
 * each entry idle or busy. getWebView hands out a supplied, idle or newly built view, marks it
 * busy and rewires its context, interceptors and callbacks. backWebView either marks the view idle
 * again or drops it once the pool is larger than the size set in init. Service calls from pooled
 * views pass through one shared invoker that fans them out to every registered OnServiceInvoke,
 * and postEvent reaches one view or every pooled one.
 */
package com.rallenia.obteto.xarc.xbrid

import android.content.Context
import android.content.MutableContextWrapper
import com.rallenia.obteto.xarc.xbase.net.DownloadCallback

class XBrid {


    companion object {
        @JvmStatic
        val INSTANCE: XBrid by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XBrid() }
    }

    private val LABEL = "xbrid"
    private val caches: MutableMap<String, Holder> = hashMapOf()

    private var onXPageInvoke: OnXPageInvoke? = null
    private val onServiceInvokes = arrayListOf<OnServiceInvoke>()

    private var maxCacheSize = 0
    internal var remoteVersion: String? = null

    enum class Status { idle, busy }

    inner class Holder(val xWebView: XWebView, val identifier: String) {
        var status = Status.idle
    }


    fun getWebView(context: Context, identifier: String) = getWebView(context, identifier, null)

    fun getWebView(context: Context, identifier: String, xwebView: XWebView?): XWebView {
        // reuse an idle cached XWebView, otherwise create and cache a new one
        var tmep: XWebView = (xwebView ?: caches.entries.find { it.value.status == Status.idle }?.value?.also { it.status = Status.busy }?.xWebView)
        ?: XWebView(MutableContextWrapper(context)).also {
            caches[it.xid] = Holder(it, identifier)
            caches[it.xid]?.status = Status.busy
        }
        // A supplied view gets a fresh busy Holder under its xid, replacing any holder already
        // stored there.
        if (xwebView != null) {
            caches[tmep.xid] = Holder(tmep, identifier)
            caches[tmep.xid]?.status = Status.busy
        }
        (tmep.context as MutableContextWrapper).baseContext = context
        // These are reset on every checkout so interceptors and callbacks from a previous user do
        // not carry over; service calls go to selfOnServiceInvoke rather than straight to the
        // listeners.
        tmep.clearInterceptors()
        tmep.onServiceInvoke = selfOnServiceInvoke
        tmep.onXPageInvoke = onXPageInvoke
        tmep.identifier = identifier
        APP.app().logger?.d(LABEL, "return xwebview($identifier, $tmep)")
        return tmep
    }


    fun init(app: XBridApp, cached: Int = 0) {
        init(app, cached, false, null, null)
    }

    /**
     * xbrid 初始化
     * @param app XBridApp
     * @param cached 缓存的 XWebview 个数
     * @param checkUpdate 是否检测更新
     * @param check check 方法用于从远端获取更新配置
     * @param downloadCallback 远端资源包的拉取回调
     */
    fun init(
            app: XBridApp,
            cached: Int = 0,
            checkUpdate: Boolean,
            check: (((String, String, String, String) -> Unit) -> Unit)?,
            downloadCallback: DownloadCallback?
        ) {
        APP.init(app)
        maxCacheSize = cached
        APP.app().logger?.d(LABEL, "init($app, $cached)")
        TEMPLATES.init({
            //update version
            remoteVersion = it
        }, checkUpdate, check, downloadCallback)

    }

    /**
     * 回收 XWebview 实例\
     * @param webView  XWebview 实例
     * @param isPrepareWebview 是否是预加载的 WebView 实例
     */
    fun backWebView(webView: XWebView, isPrepareWebview: Boolean = false) {
        val key = webView.xid
        APP.app().logger?.d(LABEL, "back xwebview(${webView.identifier}, $webView)")
        if (!isPrepareWebview) {
            webView.onServiceInvoke = null
        }
        // The size includes the view being returned, so with the default limit of 0 every returned
        // view is removed; with a limit of 2 and three pooled views, this view is dropped rather
        // than kept idle.
        if (caches.size > maxCacheSize) {
            webView.onServiceInvoke = null
            caches.remove(key)
        } else {
            caches[key]?.status = Status.idle
        }
    }


    fun clearServiceInvoker() = onServiceInvokes.clear()

    fun clearWebviewCache() {
        caches.forEach {
            it.value.xWebView.onServiceInvoke = null
        }
        caches.clear()
    }


    fun getXBridPageName(url: String) = TEMPLATES.getName(url)

    fun getXBridPageNames() = ArrayList<String>().apply {
        TEMPLATES.resource?.routers?.forEach { add(it.name) }
    }

    val xbridConfigVersion get() = TEMPLATES.resource?.version


    /**
     * 发送事件
     * @param eventName 事件的名称
     * @param event 事件内容
     * @param xWebView 将给指定的 XWebView 发送事件若为空 则发送给缓存中所有的 XWebView
     */
    fun postEvent(eventName: String, event: Any?, xWebView: XWebView?) {
        APP.app().logger?.d(LABEL, "post event($eventName, $event) to ($xWebView)")
        if (xWebView != null) {
            xWebView.dispatchEvent(eventName, event)
        } else {
            caches.iterator().forEach {
                it.value.xWebView.dispatchEvent(eventName, event)
            }
        }
    }

    fun registerServiceInvoker(onServiceInvoke: OnServiceInvoke) { onServiceInvokes.add(onServiceInvoke) }

    fun registerXPageInvoker(onXpageInvoke: OnXPageInvoke) { this.onXPageInvoke = onXpageInvoke }

    fun removeServiceInvoker(onServiceInvoke: OnServiceInvoke) { onServiceInvokes.remove(onServiceInvoke) }


    private val selfOnServiceInvoke = object : OnServiceInvoke {
        override fun onCall(identifier: String, xWebView: XWebView, request: Request, response: Response) {
            // Calls from views no longer in the pool are ignored; listeners receive the view's own
            // identifier, or an empty string when it is null.
            caches[xWebView.xid]?.run {
                onServiceInvokes.forEach { it.onCall(xWebView.identifier ?: "", xWebView, request, response) }
            }
        }
    }
}
