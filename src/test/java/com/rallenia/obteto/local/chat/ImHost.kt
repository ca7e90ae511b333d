package com.rallenia.obteto.local.chat

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.ChatEndpoints
import com.google.gson.Gson
import com.md.im.service.IMServiceNative
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.network.HostRuleConfig
import com.rallenia.obteto.utils.Preferences
import imserver.ImServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.time.Duration

/**
 * The chat jobs' host: the backend stand-in (with the IM server stand-in beside it) reached through the app's host
 * rule, a signed-in user, the IM service bound as Android binds it, and the start-up providers created.
 */
object ImHost {
    const val ME = "10001"
    const val PEER = "10002"
    private const val COOKIE = "session-cookie"

    lateinit var backend: BackendServer
    val im: ImServer get() = ChatEndpoints.im()

    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        backend = BackendServer.start(0)
        Preferences.getSP("local_common_sp").putValue(
            HostManager.SP_KEY_DYNAMIC_HOST_CONFIG, Gson().toJson(HostRuleConfig(apiGlobal = arrayListOf(backend.baseUrl())))
        )
        HostManager.refreshServiceHost()
        backend.sessions[COOKIE] = ME
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = ME, cookie = COOKIE))
        // Android hands a bound service's binder to the client; Robolectric does it for the binders it is given.
        val service = Robolectric.buildService(IMServiceNative::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, IMServiceNative::class.java), service.onBind(Intent(app, IMServiceNative::class.java))
        )
        AppStart.createProviders(app)
        idle()
    }

    fun stop() {
        backend.stop()
        im.stop()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    /** Runs the main looper until [done] holds (the IM client works on its own threads and posts to the main one). */
    fun waitFor(what: String, seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            assertTrue("timed out waiting: $what", System.currentTimeMillis() < end)
            idle()
            Thread.sleep(20)
        }
    }
}
