/*
 * Optional listeners for success, failure, error and completion, fired by RouteResponse.
 */
package com.rallenia.obteto.xarc.xrouter

open class RouteCallback {
    var onSuccess: ((result: RouteXResult) -> Unit)? = null
    var onFail: ((result: RouteXResult) -> Unit)? = null
    var onError: ((result: RouteXResult) -> Unit)? = null
    var onDone: (() -> Unit)? = null
}
