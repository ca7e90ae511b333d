/*
 * Exposes UnityLegacyHandler as a lazily created singleton service. onInit fills the handler's
 * method map, and onAction forwards only actions already in that map, then reports "success";
 * actions not in the map get no resolver call.
 */
package com.rallenia.obteto.local.service.legacy

import zap.ZapService
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class UnityLegacyService : ZapService() {

    @get:JvmName("legacyHandlerLazy")
    private val legacyHandler by lazy { UnityLegacyHandler() }

    fun getLegacyHandler() = legacyHandler

    companion object {
        @get:JvmName("instanceLazy")
        private val instance by lazy { UnityLegacyService() }

        fun getInstance(): UnityLegacyService {
            return instance
        }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver,
    ) {
        // hasMethod checks only the loaded map, so onInit must run first or every action is
        // ignored.
        if (getLegacyHandler().hasMethod(action)) {
            getLegacyHandler().callUnityMethod(action, params, options, resolver)
            resolver.success("success")
        }
    }

    override fun onInit() {
        getLegacyHandler().loadMethodMap()
    }
}
