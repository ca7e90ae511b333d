/*
 * Route request whose path is also its XRequest target; withParams sets the payload and returns
 * the request for chaining.
 */
package com.rallenia.obteto.xarc.xrouter

import com.rallenia.obteto.xarc.xbase.protocol.XRequest

open class RouteRequest(
    val path:String
) : XRequest(target = path) {
    var identifier: String? = null

    fun withParams(params:Any?):RouteRequest{
        payload = params
        return this
    }
}
