/*
 * Adapts a lambda to the RouteHandler type: every onRoute call passes its path, request and
 * resolver, unchanged and in order, to the lambda given at construction.
 */
package com.ralvifen.xarc.xrouter

import com.rallenia.obteto.xarc.xrouter.ResultResolver as ActionResolver
import com.rallenia.obteto.xarc.xrouter.RouteHandler
import com.rallenia.obteto.xarc.xrouter.RouteRequest

class RouteHandlerAdapter(
    private val routeHandle: (
        target: String,
        request: RouteRequest,
        result: ActionResolver
    ) -> Unit
) : RouteHandler() {

    override fun onRoute(path: String, request: RouteRequest, result: ActionResolver) {
        routeHandle(path, request, result)
    }

}
