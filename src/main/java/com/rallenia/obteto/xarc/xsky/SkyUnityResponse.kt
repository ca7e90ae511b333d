/*
 * Sends a plain string reply back unchanged, with no wrapping or extra headers.
 */
package com.rallenia.obteto.xarc.xsky

import com.koushikdutta.async.http.server.AsyncHttpServerResponse

class SkyUnityResponse(private val response: AsyncHttpServerResponse) {
    fun result(
        result: String
    ) {
        response.send(result)
    }

}
