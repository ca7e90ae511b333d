/*
 * Answers a route request with a map whose "services" entry lists the routes the given XRouter
 * reports, or holds null when getAllRouts returns null.
 */
package com.rallenia.obteto.xarc.xrouter.internal

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteHandler
import com.rallenia.obteto.xarc.xrouter.RouteRequest
import com.rallenia.obteto.xarc.xrouter.XRouter

internal class ManagerHandler(val manager: XRouter) : RouteHandler() {
    override fun onRoute(path: String, request: RouteRequest, result: ResultResolver) {
        result.success(mapOf("services" to manager.getAllRouts()?.toList()))
    }
}
