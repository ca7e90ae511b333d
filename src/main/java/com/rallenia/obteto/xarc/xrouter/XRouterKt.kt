/*
 * Top-level shortcuts to the singleton router: XTicket creates a ticket, applies the block to it,
 * then returns it.
 */
@file:JvmName("XRouterKt")

package com.rallenia.obteto.xarc.xrouter

val YDXRouter = XRouter.instance

val YDXTicket = { path: String, request: RouteRequest? ->
    YDXRouter.ticket(path, request)
}

fun XTicket(
    path: String,
    request: RouteRequest?,
    block: XRouter.Ticket.() -> Unit
): XRouter.Ticket {
    val that = YDXTicket(path, request)
    that.block()
    return that
}
