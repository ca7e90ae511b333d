/*
 * Answers any route request with the device's current time in epoch milliseconds under "res_time",
 * so a caller can measure the round trip.
 */
package com.rallenia.obteto.xarc.xrouter.internal

import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteHandler
import com.rallenia.obteto.xarc.xrouter.RouteRequest

internal class PingHandler : RouteHandler() {
    override fun onRoute(path: String, request: RouteRequest, result: ResultResolver) {
        result.success(mapOf("res_time" to System.currentTimeMillis()))
    }
}
