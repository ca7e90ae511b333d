package com.rallenia.obteto.local.webview

import com.rallenia.obteto.xarc.xbrid.XWebView
import com.rallenia.obteto.xarc.xbrid.xBridManager

/**
 * Posts an event to the H5 pages: those of this process through the XBrid manager, and those of
 * the separate web process through WebViewHandlerAction's listener.
 */
object XBridManagerWrapper {

    fun postEvent(eventName: String, event: Any?, xWebView: XWebView?) {
        xBridManager.postEvent(eventName, event, xWebView)
        WebViewHandlerAction.onEvent(eventName, event)
    }
}
