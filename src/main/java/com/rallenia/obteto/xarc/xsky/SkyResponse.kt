/*
 * Sends a bridge reply as JavaScript: the fields are packed into a JSON object and passed to
 * window.xbridChannel.onXNativeCallBack, and seq is echoed so the page can match the reply to its
 * call.
 */
package com.rallenia.obteto.xarc.xsky

import com.koushikdutta.async.http.server.AsyncHttpServerResponse
import org.json.JSONObject

class SkyResponse(
    private val seq: String,
    private val response: AsyncHttpServerResponse
) {
    fun result(
        code: Int,
        result: Any,
        msg: String? = null,
        tips: String? = null
    ) {
        // Null msg or tips become empty strings, so the page always sees all five keys.
        val map = mapOf(
            "code" to code,
            "msg" to msg.orEmpty(),
            "tips" to tips.orEmpty(),
            "seq" to seq,
            "result" to result
        )
        val rSpn =
            "window.xbridChannel.onXNativeCallBack(${JSONObject(map)})"
        response.headers.set("Access-Control-Allow-Origin", "*")
        response.headers.add("X-Content-Type-Options", "nosniff")
        response.send("application/x-javascript", rSpn.toByteArray())
    }

}
