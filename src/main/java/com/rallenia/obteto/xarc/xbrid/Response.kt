/*
 * Sends a native call's outcome back to the page. result() posts to the main thread, wraps code,
 * msg, tips, seq and result in one JSON object, and passes it to
 * window.xbridChannel.onXNativeCallBack in the XWebView.
 */
package com.rallenia.obteto.xarc.xbrid

import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class Response(private val seq: String, private val xWebView: XWebView) {
    private val LABEL = "response"

    fun result(code: Int, result: Any, msg: String? = null, tips: String? = null) {
        val mainHandler = Handler(Looper.getMainLooper())
        val myRunnable = Runnable {
            val response = mapOf("code" to code, "msg" to (msg ?: ""), "tips" to (tips ?: ""), "seq" to seq, "result" to result)
            val script = "window.xbridChannel.onXNativeCallBack(${JSONObject(response)})"

            APP.app().logger?.d(LABEL, "result with $script")

            xWebView.evaluateJavascript(script, null)
        }
        mainHandler.post(myRunnable)
    }
}
