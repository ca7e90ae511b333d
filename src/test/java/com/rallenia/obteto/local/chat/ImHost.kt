package com.rallenia.obteto.local.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.ChatEndpoints
import com.google.gson.Gson
import com.md.im.logic.login.IMAuth
import com.md.im.logic.login.IMCore
import com.md.im.remote.IMServiceProxy
import com.tencent.mars.stn.StnLogic
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.network.HostManager
import com.rallenia.obteto.network.HostRuleConfig
import com.rallenia.obteto.utils.Preferences
import imserver.ImServer
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.time.Duration

/**
 * The chat jobs' host: the backend stand-in (with the IM server stand-in beside it) reached through the app's host
 * rule, a signed-in user, and the start-up providers created.
 */
object ImHost {
    const val ME = "10001"
    const val PEER = "10002"
    private const val COOKIE = "session-cookie"

    lateinit var backend: BackendServer
    val im: ImServer get() = ChatEndpoints.im()

    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Each test is a fresh start, but the IM client's process-wide flags outlive a test in Robolectric: a
        // login or presence auth still counted as under way would hold the next one back.
        IMCore.onIMLoginResponse()
        IMAuth.imPresenceAuthRequest = false
        backend = BackendServer.start(0)
        Preferences.getSP("local_common_sp").putValue(
            HostManager.SP_KEY_DYNAMIC_HOST_CONFIG, Gson().toJson(HostRuleConfig(apiGlobal = arrayListOf(backend.baseUrl())))
        )
        HostManager.refreshServiceHost()
        backend.sessions[COOKIE] = ME
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(UserInfo(userid = ME, cookie = COOKIE))
        AppStart.createProviders(app)
        idle()
        // A session logged in by an earlier test (any signed-in test logs in on foreground) would still count as
        // logged in, on a link to another IM server, through the service bound in that test: logged out, its link
        // closed and the service proxy unbound, as a fresh process would start, once the IM client is set up.
        IMManagerNew.getInstance().logout()
        StnLogic.reset()
        IMServiceProxy::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts the launcher as Android does: the app comes to the foreground and the IM login starts. */
    fun startApp(): UnityAttachmentActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return start(Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch))
    }

    /** Starts the launcher and the home page it opens. */
    fun launchHome(): MainNewActivity {
        val launcher = startApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        val next = shadowOf(launcher).nextStartedActivity
        assertNotNull("the launcher opened no page", next)
        return start(Robolectric.buildActivity(MainNewActivity::class.java, next))
    }

    fun <T : Activity> start(controller: ActivityController<T>): T {
        started += controller
        return controller.setup().get().also { idle() }
    }

    /** Closes the pages (the app goes to the background, as the process lifecycle sees it) and the servers. */
    fun stop() {
        IMManagerNew.getInstance().logout()
        started.reversed().forEach { it.pause().stop().destroy() }
        started.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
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
