/*
 * Each time a page finishes loading, hands the constructor's XWebView back to XBrid with true,
 * whatever view or URL is reported.
 */
package com.rallenia.obteto.local

import android.webkit.WebView
import android.webkit.WebViewClient
import com.rallenia.obteto.xarc.xbrid.XBrid
import com.rallenia.obteto.xarc.xbrid.XWebView

/**
 * webview页面结束
 */
class PrepareWebViewClient(val webview: XWebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        XBrid.INSTANCE.backWebView(webview, true)
    }
}
