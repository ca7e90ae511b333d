/*
 * Fires the inherited listeners on demand: each method invokes its listener only if set, then
 * returns this so calls can chain.
 */
package com.rallenia.obteto.xarc.xrouter

open class RouteResponse : RouteCallback() {
    /**
     * Only onDone fires here; no result listener is called.
     */
    fun finish():RouteResponse{
        onDone?.invoke()
        return this
    }
    fun succeed(result: RouteXResult):RouteResponse{
        onSuccess?.invoke(result)
        return this
    }
    fun fail(result: RouteXResult):RouteResponse{
        onFail?.invoke(result)
        return this
    }
    fun error(result: RouteXResult):RouteResponse{
        onError?.invoke(result)
        return this
    }
}
