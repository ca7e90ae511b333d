/*
 * Process-wide pool of XWebView instances, reached through instance. acquireViewFor hands out an
 * idle pooled view or creates one, rebinds its context, and wires in the shared service handler
 * and the x-page listener. releaseView either returns the view to idle or drops it from the pool,
 * depending on maxViews. Service calls from pooled views fan out to every registered listener, and
 * postEvent pushes native events to one view or to all pooled ones. init3 should run first, since
 * it installs the AppConfig that later calls read through AppProvider.
 */
package com.ralvifen.xarc.xbrid

import android.content.Context
import android.content.MutableContextWrapper
import unnamed.AppConfig
import unnamed.AppProvider
import unnamed.DownloadCallback
import unnamed.JsResponse
import unnamed.ServiceInvokeListener
import unnamed.ServiceRequest
import unnamed.UpdateController
import unnamed.XBridgeInterceptor

class XBrid {

    enum class Status { idle, busy }
    /**
     * Pairs a view with the identifier it was first pooled under; reuse updates view.identifier
     * but not this field.
     */
    inner class PooledView(val view: XWebView, val identifier: String){
        var status = Status.idle
    }

    var version: String? = null;

    private val logTag = "xbrid"
    /**
     * Stays 0 until init3; with 0, every release drops the view from a non-empty pool.
     */
    private var maxViews = 0;
    private val viewPool = HashMap<String, PooledView>()
    private var xPageListener: XBridgeInterceptor? = null
    private val serviceListeners = ArrayList<ServiceInvokeListener>()


    fun setXPageListener(onXpageInvoke: XBridgeInterceptor) {xPageListener = onXpageInvoke}

    companion object {
        private val instanceLazy = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { XBrid() }

        val instance: XBrid
            get() = instanceLazy.value
    }

    private val serviceInvokeHandler = object: ServiceInvokeListener {
        override fun onInvoke(
            identifier: String,
            view: XWebView,
            serviceRequest: ServiceRequest,
            jsResponse: JsResponse,
        ) {
            // Drops calls from a view that is no longer in the pool, for example after clearViews
            // or a shrinking releaseView removed it.
            viewPool[view.xid] ?: return; // perform check availability of the view
            serviceListeners.forEach {
                // Forwards the view's current identifier rather than the one passed in,
                // substituting an empty string for null.
                it.onInvoke(view.identifier?:"", view, serviceRequest, jsResponse )
            }
        }
    }
    fun clearListeners(){
        serviceListeners.clear()
    }

    /**
     * Only detaches the handler and empties the map, so later acquires create fresh views.
     */
    fun clearViews(){
        viewPool.forEach {
            it.value.view.onServiceInvoke = null;
        }
        viewPool.clear();
    }

    fun getCurrentVersion(): String? {
        return UpdateController.get().getVersion()
    }

    fun acquireView(context: Context, identifier: String): XWebView {
        return acquireViewFor(context,identifier,null);
    }

    fun acquireViewFor(context: Context, identifier: String, forView: XWebView?): XWebView {
        var view: XWebView? = forView;
        if(forView == null) {
            // Takes the first idle entry in HashMap iteration order, which is not insertion order.
            for ((key, value) in viewPool.entries){
                if(value.status == Status.idle) {
                    value.status = Status.busy;
                    view = value.view;
                    break;
                }
            }
            if(view == null){
                // Wrapped in MutableContextWrapper so a pooled view can be rebound to a new
                // context when it is reused below.
                view = XWebView(MutableContextWrapper(context));
                viewPool.put(view.xid, PooledView(view, identifier));
                viewPool[view.xid]?.status = Status.busy
            }
        } else {
            // A caller-supplied view is registered as busy, replacing any entry with the same xid.
            // It must have been created with a MutableContextWrapper, or the cast below fails.
            viewPool.put(forView.xid, PooledView(forView, identifier))
            viewPool[forView.xid]?.status = Status.busy
        }
        if(view ==null) throw Exception("no webview available");
        (view.getContext() as MutableContextWrapper).setBaseContext(context);
        // Interceptors and callbacks are reset on every hand-out, whether the view is new or
        // reused.
        view.clearInterceptors();
        view.onServiceInvoke = serviceInvokeHandler;
        view.onXPageInvoke = xPageListener;

        view.identifier = identifier;
        AppProvider.get().app().logger()?.let {
            it.log(logTag, "return xwebview($identifier, $view)")
        }
        return view;
    }

    fun releaseView(view: XWebView, keepServiceInvoke: Boolean = false){
        val viewId = view.xid;
        AppProvider.get().app().logger()?.let {
            it.log(logTag, "back xwebview(${view.identifier}, $view)")
        }
        if(!keepServiceInvoke) view.onServiceInvoke = null
        // Shrinks the pool when it holds more than maxViews. For example, with maxViews 2 and
        // three pooled views, the released view is removed and its handler cleared even if
        // keepServiceInvoke is true; otherwise it becomes idle for reuse.
        if(viewPool.size > maxViews){
            view.onServiceInvoke = null;
            viewPool.remove(viewId);
        } else {
            viewPool[viewId]?.status = Status.idle
        }
    }

    fun init3(app: AppConfig, maxViews: Int, checkUpdate: Boolean, checkUpdateCallback: (((String, String, String, String)->Unit)-> Unit)?, downloadCallback: DownloadCallback?) {
        // Installed first because the logger call below reads the app through AppProvider.
        AppProvider.get().setApp(app);
        this.maxViews = maxViews;
        AppProvider.get().app().logger()?.let {
            it.log(logTag, "init($app, $maxViews)")
        }
        UpdateController.get().init({
            // Receives each latest version reported by the update check, not the locally loaded
            // version, which getCurrentVersion asks UpdateController for instead.
            this.version = it;
        }, checkUpdate, checkUpdateCallback, downloadCallback);

    }

    fun postEvent(eventName: String, data: Any?, dispatchTo: XWebView?){
        AppProvider.get().app().logger()?.let {
            it.log(logTag, "post event($eventName, $data) to ($dispatchTo)")
        }
        if(dispatchTo != null) dispatchTo.dispatchNativeEvent(eventName, data);
        else viewPool.forEach {
            it.value.view.dispatchNativeEvent(eventName, data)
        }
    }

    fun addServiceListener(onServiceInvoke: ServiceInvokeListener){
        serviceListeners.add(onServiceInvoke)
    }

}
