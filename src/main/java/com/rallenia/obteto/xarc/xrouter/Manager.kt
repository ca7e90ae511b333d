/*
 * Central route registry and dispatcher. Routes are kept by name, either as ready RouteNode
 * objects or as classes built on first use, and every registered or aliased path maps through
 * relateShip to a route name. ship() runs a ticket through each interceptor in order and stops if
 * one leaves it not Valid. It then resolves the path through the alias map, reports arrival or
 * loss, and calls the route's handler. Register methods return this for chaining.
 */
package com.rallenia.obteto.xarc.xrouter

class Manager {
    private val relateShip = hashMapOf<String, String>()// 绑定ship的名字
    private val routes = hashMapOf<String, RouteNode>()// 路由
    /**
     * Values must be Class objects; getRoute instantiates them on demand.
     */
    private val classRoutes = hashMapOf<String, Any>()
    private var reqId = 0
    private val interceptors = arrayListOf<RouteIntercept>()// 拦截器

    fun addRoute(route: RouteNode): Manager {
        APP.app().logger?.d(LABEL, "add route ${route.name} -> ${route}")
        routes[route.name] = route
        // Self-alias lets ship() find the route by its own name.
        alias(route.name, route.name)
        return this
    }

    fun alias(path: String, routeName: String): Manager {
        relateShip[path] = routeName
        return this
    }

    fun alias(vararg m: Pair<String, String>): Manager {
        m.forEach {
            alias(it.first, it.second)
        }
        return this
    }

    fun addRoute(name: String, routeClass: Any): Manager {
        classRoutes[name] = routeClass
        alias(name, name)
        return this
    }

    fun alias(ms: Map<String, String>): Manager {
        // Existing paths in the map are overwritten by the new targets.
        relateShip.putAll(ms)
        return this
    }

    fun alias(lists: ArrayList<Pair<String, String>>): Manager {
        lists.forEach {
            alias(it.first, it.second)
        }
        return this
    }

    fun addRoute(path: String, route: RouteNode): Manager {
        addRoute(route)
        alias(path, route.name)
        return this
    }

    fun addInterceptor(interceptor: RouteIntercept): Manager {
        interceptors.add(interceptor)
        return this
    }

    fun getAllRoutes(): Set<String> {
        // Live view of every alias path, including self-aliases of class routes.
        return relateShip.keys
    }

    fun getRoute(name: String): RouteNode? {
        // Builds a class route once through its no-arg constructor and caches it in routes, so
        // later calls reuse that instance.
        if (!routes.containsKey(name) && classRoutes.containsKey(name)) {
            routes[name] = (classRoutes[name] as Class<*>).newInstance() as RouteNode
        }
        return routes[name]
    }

    fun ship(routeTicket: RouteTicket) {
        routeTicket.tracker.tick("before-ship")
        APP.app().logger?.d(LABEL, routeTicket.toString())
        // Interceptors run in insertion order; the first one that leaves the ticket non-Valid ends
        // shipping before any path lookup.
        interceptors.forEach { intercept ->
            routeTicket.tracker.tick("interceptor@${intercept}-begin")
            intercept.intercept(routeTicket.path, routeTicket.request, routeTicket.interceptor)
            routeTicket.tracker.tick("interceptor@${intercept}-end")
            if (routeTicket.status != RouteTicket.Status.Valid) {
                APP.app().logger?.w(LABEL, "intercepted: $routeTicket by $intercept")
                return@ship
            }
        }

        val path = routeTicket.path
        // Example: after alias("home/main", "home"), the path "home/main" resolves to "home".
        val routePathNext = relateShip[path]
        APP.app().logger?.d(LABEL, "$path -> $routePathNext")
        var handler: RouteHandler? = null
        if (null == routePathNext) {
            routeTicket.arrivalor.lost("${path} 不存在")
            return
        }
        // Arrival is reported before the handler runs, even if getRoute then returns null.
        routeTicket.arrivalor.arrival()
        routeTicket.tracker.tick("onRoute-begin")
        getRoute(routePathNext)?.handler?.onRoute(path, routeTicket.request, routeTicket.resultor)

        // Warns when the handler returned without putting the ticket into Resulted.
        if (routeTicket.status != RouteTicket.Status.Resulted) {
            APP.app().logger?.w(LABEL, "handler: ${routes[routePathNext]?.handler ?: handler} do nothing for result")
        }
        routeTicket.tracker.tick("onRoute-end")
    }
}
