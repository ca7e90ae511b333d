/*
 * Wraps YDXRouter behind one shared manager. Services are registered as route handlers under a
 * name or path, looked up again with of, and reached through tickets built by ticket. A service
 * returned by of has already run its onInit.
 */
package com.rallenia.obteto.yac.core.zap

import android.content.Context
import com.rallenia.obteto.xarc.xrouter.RouteNode
import com.rallenia.obteto.xarc.xrouter.XRouterApp
import com.rallenia.obteto.xarc.xrouter.YDXRouter

/**
 * zap manager,包含service的新增、别名、创建一个路由等，将上一层的使用形式简化成 zap.ticket
 */
class ZapManager {

    companion object {
        /**
         * The SYNCHRONIZED lazy delegate builds the single instance on first access, even when
         * several threads ask at once.
         */
        @JvmStatic
        val instance: ZapManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZapManager()
        }
    }

    /**
     * 初始化service服务，将其添加到路由中，方便使用
     */
    fun <TService : ZapService> addService(nameOrPath: String, service: TService): ZapManager {
        YDXRouter.addRoute(RouteNode(nameOrPath, service))
        return this
    }

    /**
     * 为某个路径设置别名
     */
    fun alias(path: String, name: String) {
        YDXRouter.alias(path, name)
    }

    /**
     * 获取zap子分支路由触发服务
     */
    fun <TService : ZapService> of(nameOrPath: String): TService? {
        // Returns null when no route matches or its handler is not a ZapService. A found service
        // is initialised before it is returned.
        val route = YDXRouter.getRoute(nameOrPath)
        val handler = route?.handler
        val service = handler as? ZapService
        service?.initIfNeed()
        return service as? TService
    }

    /**
     * 派遣子分支入口
     */
    fun ticket(path: String): ZapTicket {
        return ZapTicket(path)
    }

    /**
     * 初始化zap，其实是初始化YDXRouter
     */
    fun init(context: Context, init: (XRouterApp.() -> Unit)) {
        YDXRouter.init(XRouterApp(context, init))
    }

}

/** The global zap, for callers that reach it through its getter name. */
fun getZap(): ZapManager = zap
