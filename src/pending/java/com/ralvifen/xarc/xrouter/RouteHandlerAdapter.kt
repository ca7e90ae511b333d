package com.ralvifen.xarc.xrouter

import unnamed.ActionResolver
import unnamed.RouteHandler
import unnamed.RouteRequest

/**
 * Lets a plain lambda act as a RouteHandler by forwarding every onRoute call to it unchanged.
 */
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
