/*
 * Wraps the default router instance behind one lazily created singleton. Services are added as
 * routes keyed by name or path, the router is set up from a caller-built RouterConfig, and lookups
 * make sure the found service is initialized.
 */
package com.ralvifen.yac.core.zap

import android.content.Context
import com.ralvifen.xarc.xrouter.getDefaultInstance
import unnamed.ChatServiceCall
import unnamed.Route
import unnamed.RouterConfig
import unnamed.ServiceBase

class ZapManager {
    companion object {
        private val instance: Lazy<ZapManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZapManager()
        }

        fun getInstance() = instance.value
    }

    fun <TService : ServiceBase> registerService(
        nameOrPath: String,
        service: TService
    ): ZapManager {
        getDefaultInstance().addRoute(Route(nameOrPath, service))
        // Returning this lets callers chain several registrations.
        return this
    }

    fun initialize(context: Context, init: RouterConfig.() -> Unit){
        val config = RouterConfig(context, init)
        getDefaultInstance().init(config)
    }

    fun <TService : ServiceBase> getService(nameOrPath: String): TService? {
        val service = getDefaultInstance().getRoute(nameOrPath)?.target as? ServiceBase
        // 取出服务时确保其已初始化
        service?.ensureInitialized()
        // Yields null when no route matches or the target is not a ServiceBase. The cast to
        // TService is unchecked.
        return service as? TService
    }

    fun newPathRequest(path: String) = ChatServiceCall(path)

}
