/*
 * Base handler; unless overridden, every route succeeds with a null result.
 */
package com.rallenia.obteto.xarc.xrouter

abstract class RouteHandler {
    open fun onRoute(path:String,request: RouteRequest, result: ResultResolver){
        result.success(null)
    }
}
