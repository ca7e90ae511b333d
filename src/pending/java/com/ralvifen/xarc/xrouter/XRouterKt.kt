/*
 * Top-level shortcuts to the shared XRouter instance and its ticket factory.
 */
@file:JvmName("XRouterKt")

package com.ralvifen.xarc.xrouter

import unnamed.RouteRequest

val defaultInstance: XRouter = XRouter.instance

val ticketFactory: (String, RouteRequest?) -> XRouter.BoundTicket = { path, w ->
    defaultInstance.ticket(path, w)
}
