package com.elvaren.mobusd.service

import com.elvaren.mobusd.service.buidin.NotFoundService
import java.util.concurrent.ConcurrentHashMap

/**
 * The bus: services register on a category (on), callers make tickets (ticket) and post them, and Mgr hands each
 * call to the service of its category, or to NotFoundService when none is registered. Written from its callers (the
 * first commit has no copy); call is also where the native side (MoBusD) hands in the calls it makes to the client.
 */
object Mgr {
    private val services = ConcurrentHashMap<Int, Svc>()

    fun on(category: Int, service: Svc) {
        services[category] = service
    }

    fun ticket(category: Int, command: Int): Ticket = Ticket(category, command)

    fun call(req: Req, rsp: Rsp) {
        (services[req.head.category] ?: NotFoundService()).onCall(req, rsp)
    }
}
