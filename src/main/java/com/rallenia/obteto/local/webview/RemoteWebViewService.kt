package com.rallenia.obteto.local.webview

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.rallenia.obteto.common.utils.LogUtils

class RemoteWebViewService : Service() {

    /**
     * Every binding gets the same singleton stub. Setting isBind lets
     * WebViewHandlerAction.onEvent forward events to the bound client.
     */
    override fun onBind(intent: Intent?): IBinder {
        LogUtils.d(TAG, "onBind")
        WebViewHandlerAction.isBind = true
        return WebViewHandlerAction
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.d(TAG, "onUnbind")
        WebViewHandlerAction.isBind = false
        // Once the client unbinds, no one can close the dialog, so it is closed here.
        WebViewHandlerAction.closeMultiProcessActivity()
        return super.onUnbind(intent)
    }

    companion object {
        private const val TAG = "RemoteWebViewService"
    }
}
