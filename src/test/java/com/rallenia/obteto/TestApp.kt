package com.rallenia.obteto

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import utils.UserInfoServiceManager
import java.time.Duration

/** The set-up the tests share: the app started as Android starts it, signed in against the backend stand-in. */
object TestApp {
    /** Starts the app with [user] (if any) in its user store: privacy accepted, the manifest's providers created. */
    fun start(user: UserInfo? = null) {
        PrivacyCheckUtil.setPrivacyDown(true)
        user?.let { UserInfoServiceManager.updateUserInfo(it) }
        AppStart.createProviders()
        idle()
    }

    /** Signs [userid] in: [backend] maps the session [cookie] to it, the app's user store holds [user]; starts the app. */
    fun signIn(
        userid: String, cookie: String, backend: BackendServer = Backend.start(),
        user: UserInfo = UserInfo(userid = userid, cookie = cookie)
    ): BackendServer {
        backend.sessions[cookie] = userid
        start(user)
        return backend
    }

    /** The device is online: its active network reports internet access, as Android's would. */
    fun online() {
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
    }

    /** Runs the main looper's tasks due within [ms] of its clock. */
    fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper (answers arrive on other threads) until [done] gives a value, [stepMs] of its clock and
     * 25 ms of real time a turn, for [timeoutMs] of the looper's clock (0 steps: 25 ms turns); then null.
     */
    fun <T> await(timeoutMs: Long = 10_000, stepMs: Long = 50, done: () -> T?): T? {
        repeat((timeoutMs / stepMs.coerceAtLeast(25)).toInt()) {
            done()?.let { return it }
            idle(stepMs)
            Thread.sleep(25)
        }
        return done()
    }

    /** As [await], until [condition] holds; the test fails, naming [what], if it does not in [timeoutMs]. */
    fun awaitUntil(what: String, timeoutMs: Long = 10_000, stepMs: Long = 50, condition: () -> Boolean) =
        assertTrue("timed out waiting for $what", await(timeoutMs, stepMs) { true.takeIf { condition() } } == true)

    /** Starts the launcher as Android does; the intent of the page it opens, if any. */
    fun launch(): Intent? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        idle(2_100)
        return shadowOf(launcher).nextStartedActivity
    }

    /** Starts the launcher and returns the home page it opens (signed in). */
    fun launchHome(): MainNewActivity = Robolectric.buildActivity(MainNewActivity::class.java, launch()).setup().get().also { idle() }
}
