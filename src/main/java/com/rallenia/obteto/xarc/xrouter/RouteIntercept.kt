/*
 * Base interceptor; unless overridden, every request passes unchanged.
 */
package com.rallenia.obteto.xarc.xrouter

open class RouteIntercept {
    open fun  intercept(path: String, request: RouteRequest, operator: InterceptResolver) {
        operator.pass()
    }
}
