/*
 * Bridges web view service calls to the router: the request name becomes the route, and its params
 * and the caller identifier go with it. The router's outcome is logged and written back to the web
 * response with the router's code and message.
 */
package com.rallenia.obteto.local

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.xarc.xbrid.OnServiceInvoke
import com.rallenia.obteto.xarc.xbrid.Request
import com.rallenia.obteto.xarc.xbrid.Response
import com.rallenia.obteto.xarc.xbrid.XWebView
import com.rallenia.obteto.xarc.xrouter.YDXRouter
import org.json.JSONObject

internal class RouterServiceInvoker : OnServiceInvoke {
    override fun onCall(identifier: String, xWebView: XWebView, request: Request, response: Response) {
        // Params must be a JSONObject; any other type makes this cast throw.
        val param = request.params as JSONObject
        YDXRouter.Ticket(request.name, null )
            .withParams(param)
            .withIdentifier(identifier)
            .onResult { result ->
                LogUtils.d("XBirdRequest", """
                            request: ${request.params}
                            result: ${result.result}
                        """.trimIndent())
                // A null router result is sent as an empty string.
                response.result(result.code, (result.result ?: ""), result.mesg)
            }
            .onLost { result ->
                LogUtils.d("XBirdRequest", """
                            request: ${request.params}
                            result: ${result.result}
                        """.trimIndent())
                response.result(result.code, "", result.mesg)
            }
            .ship()
    }
}
