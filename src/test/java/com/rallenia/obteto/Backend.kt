package com.rallenia.obteto

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.SupportEndpoints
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
        pointAt(backend)
        return backend
    }

    /** The app of the test that last pointed its host rule here: Robolectric makes a new one for each test. */
    private var app: Application? = null

    /** Points the app's host rule (HostManager) at [backend]; a new test starts from the server's own configs. */
    @JvmStatic
    fun pointAt(backend: BackendServer) {
        val current = ApplicationProvider.getApplicationContext<Application>()
        if (current !== app) {
            app = current
            SupportEndpoints.resetConfigs()
        }
        val rule = HostRuleConfig(apiGlobal = arrayListOf(backend.baseUrl()))
        Preferences.getSP("local_common_sp")
            .putValue(HostManager.SP_KEY_DYNAMIC_HOST_CONFIG, GsonUtils.gson.toJson(rule))
        HostManager.refreshServiceHost()
    }
}
