package com.ralvifen.local.webview

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ralvifen.common.utils.LogUtils

/**
 * Bound service that exposes the shared WebViewHandlerAction binder to another process.
 */
class RemoteWebViewService : Service() {

    companion object {
        private const val TAG = "RemoteWebViewService"
    }

    override fun onBind(intent: Intent?): IBinder {
        LogUtils.d(TAG, "onBind")
        return WebViewHandlerAction.instance.apply {
            // Every bind returns the same singleton instance.
            setSuppressEvents(false) // allows event dispatch while bound
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtils.d(TAG, "onUnbind")
        WebViewHandlerAction.instance.apply {
            // The dialog activity is told to close and events are suppressed once the client unbinds.
            postFinishEvent()
            setSuppressEvents(true)
        }
        return super.onUnbind(intent)
    }

}
