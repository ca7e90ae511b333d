/*
 * Process-wide router facade: a lazily created singleton that forwards route, alias and
 * interceptor registration to a Manager and ships tickets through it. The Manager exists only
 * after init, so every call made earlier does nothing and the getters return null. init also
 * registers the internal manager and ping routes with their aliases.
 */
package com.rallenia.obteto.xarc.xrouter

import com.rallenia.obteto.xarc.xrouter.internal.ManagerHandler
import com.rallenia.obteto.xarc.xrouter.internal.PingHandler
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class XRouter private constructor(): Serializable {

    private var manager: Manager? = null

    companion object {
        @JvmStatic
        val instance by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            XRouter()
        }
    }

    fun init(app: XRouterApp): XRouter {
        APP.init(app)
        APP.app().logger?.d("manager", "init($app)")
        // Repeated init keeps the existing Manager but registers the internal routes again.
        if (manager == null) manager = Manager()

        addRoute(RouteNode("/internal/manager", ManagerHandler(this)))
        alias(":internal:manager", "/internal/manager")

        addRoute(RouteNode("/internal/ping", PingHandler()))
        alias(":internal:ping", "/internal/ping")
        return this
    }

    fun loadSheet(info: ArrayList<Pair<String, String>>): XRouter {
        manager?.alias(info)
        return this
    }

    fun alias(path: String, name: String): XRouter {
        manager?.alias(path, name)
        return this
    }

    fun addRoute(vararg nodes: RouteNode): XRouter {
        nodes.forEach { node -> manager?.addRoute(node) }
        return this
    }


    fun addInterceptor(interceptor: RouteIntercept): XRouter {
        manager?.addInterceptor(interceptor)
        return this
    }

    /**
     * Wraps the lambda in a RouteHandler; the node takes name while the manager registers it under
     * path.
     */
    fun route(path: String, name: String, routeHandle: (String, RouteRequest, ResultResolver) -> Unit): XRouter {
        val node = RouteNode(name, object : RouteHandler() {
            override fun onRoute(path: String, request: RouteRequest, result: ResultResolver) {
                routeHandle(path, request, result)
            }
        })
        manager?.addRoute(path, node)
        return this
    }

    fun getRoute(name: String): RouteNode? {
        return manager?.getRoute(name)
    }

    fun getAllRouts(): Set<String>? {
        return manager?.getAllRoutes()
    }

    fun ticket(path: String, request: RouteRequest?): Ticket {
        return Ticket(path, request)
    }

    fun ship(ticket: RouteTicket) {
        manager?.ship(ticket)
    }


    /**
     * Inner class, so each Ticket ships through this router's manager without being passed to it.
     */
    open inner class Ticket(
        path: String,
        request: RouteRequest?
    ): RouteTicket(path, request) {
        override fun ship() {
            manager?.ship(this)
        }

    }

    /**
     * Java serialization calls this, so a deserialized router is replaced by the singleton.
     */
    private fun readResolve(): Any {
        return instance
    }

}
