package com.rallenia.obteto

import backend.BackendServer
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.network.HostRuleConfig
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.utils.Preferences

/** The backend stand-in for a test or a run: started on a free port, the app's host rule pointing at it. */
object Backend {
    private var server: BackendServer? = null

    /** Starts the server once per process and points the app's host rule (HostManager) at it. */
    @JvmStatic
    fun start(): BackendServer {
        val backend = server ?: BackendServer.start(0).also { server = it }
        val rule = HostRuleConfig(apiGlobal = arrayListOf(backend.baseUrl()))
        Preferences.getSP("local_common_sp")
            .putValue(HostManager.SP_KEY_DYNAMIC_HOST_CONFIG, GsonUtils.gson.toJson(rule))
        HostManager.refreshServiceHost()
        return backend
    }
}
