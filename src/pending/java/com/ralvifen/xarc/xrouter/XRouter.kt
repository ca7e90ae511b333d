/*
 * Singleton router front end that forwards setup and dispatch to a RouteManager. init binds the
 * app, logs when a logger exists, creates the manager if needed, and registers two internal routes
 * with aliases. Every other method reaches the manager through a null-safe call, so it does
 * nothing until init has run.
 */
package com.ralvifen.xarc.xrouter

import java.io.Serializable
import unnamed.ActionResolver
import unnamed.AppHolder
import unnamed.ManagerRoute
import unnamed.PingRoute
import unnamed.RouteInterceptor
import unnamed.RouteManager
import unnamed.RouteNode
import unnamed.RouteRequest
import unnamed.RouterApp

class XRouter : Serializable {

    private var manager: RouteManager? = null

    fun init(app: RouterApp): XRouter {

        AppHolder.get().bind(app)

        val logger = (AppHolder.get().current() as RouterApp).logger()
        if (logger != null)
            logger.log(
                "manager",
                "init($app)")

        // Repeat init calls keep the existing manager but register the internal routes and aliases
        // again.
        if (manager == null) {
            manager = RouteManager()
        }

        addRoute(RouteNode("/internal/manager", ManagerRoute(this)))
        alias(":internal:manager", "/internal/manager")

        addRoute(RouteNode("/internal/ping", PingRoute()))
        alias(":internal:ping", "/internal/ping")

        return this
    }

    fun alias(path: String, name: String): XRouter {
        manager?.alias(path, name)
        return this
    }

    fun getAllRouts(): Set<String>? =  manager?.routeNames()

    fun getRoute(name: String): RouteNode? =  manager?.findRoute(name)

    /**
     * 初始化路由表，一次性设置路由表
     */
    fun loadSheet(info: ArrayList<Pair<String, String>>): XRouter {
        manager?.loadSheet(info)
        return this
    }

    fun addInterceptor(interceptor: RouteInterceptor): XRouter {
        manager?.addInterceptor(interceptor)
        return this
    }

    fun addRoute(vararg nodes: RouteNode): XRouter {

        for (it in nodes) {
            manager?.addRoute(it)
        }
        return this
    }

    fun route(
        path: String,
        name: String,
        routeHandle: (path: String, request: RouteRequest, result: ActionResolver) -> Unit
    ): XRouter {

        // The lambda is wrapped in RouteHandlerAdapter, named by name and bound under path.
        val v = RouteNode(name, RouteHandlerAdapter(routeHandle))

        manager?.bindRoute(path, v)

        return this
    }

    fun ticket(path: String, w: RouteRequest?): BoundTicket {
        return BoundTicket(path, w)
    }

    fun ship(ticket: RouteTicket) {
        manager?.dispatch(ticket)
    }

    /**
     * As an inner class, each ticket keeps its creating router and dispatches through that
     * router's manager.
     */
    open inner class BoundTicket(path: String, w: RouteRequest?) : RouteTicket(path, w) {
        override fun dispatch() {
            manager?.dispatch(this)
        }
    }

    /**
     * Java deserialization calls this, so reading an XRouter back gives the shared instance
     * instead of a second copy.
     */
    private fun readResolve(): Any {
        return instance
    }

    companion object {
        /**
         * Created on first access, under a lock, so concurrent first calls still see one instance.
         */
        @JvmStatic
        val instance: XRouter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { XRouter() }
    }
}
