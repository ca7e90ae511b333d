/*
 * Declares a hook that gets a call's identifier, web view, request and a Response for replying,
 * and may throw JSONException.
 */
package com.rallenia.obteto.xarc.xbrid

import org.json.JSONException

interface ServiceInvokeInterceptor {
    /**
     * 调用native接口时触发
     * @return 是否拦截
     */
    @kotlin.jvm.Throws(JSONException::class)
    fun onCall(
            identifier: String,
            xWebView: XWebView,
            request: Request,
            response: Response): Boolean

}
