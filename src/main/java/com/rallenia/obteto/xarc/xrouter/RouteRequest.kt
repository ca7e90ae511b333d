package com.rallenia.obteto.xarc.xrouter

import com.rallenia.obteto.xarc.xbase.protocol.XRequest

open class RouteRequest(
    val path:String
) : XRequest(path = path) {
    /**
     * Returns itself so params can be chained onto construction.
     */
    fun withParams(params:Any?):RouteRequest{
        setPayload(params)
        return this
    }
}
