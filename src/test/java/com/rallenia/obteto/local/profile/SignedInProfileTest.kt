package com.rallenia.obteto.local.profile

import android.app.Activity
import backend.BackendServer
import backend.ProfileEndpoints
import backend.SupportEndpoints
import com.google.gson.JsonObject
import com.rallenia.obteto.Backend
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.MainNewActivity
import com.rallenia.obteto.local.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The tests of the profile and friends part run signed in as [ME] ("Ann") against the backend stand-in,
 * which also holds [BOB] and [CARL]; each starts from the launcher's home page as the app does.
 */
abstract class SignedInProfileTest {

    lateinit var backend: BackendServer

    @Before
    fun signIn() {
        ProfileEndpoints.clear()
        ProfileEndpoints.addUser(ME, "Ann")
        ProfileEndpoints.addUser(BOB, "Bob")
        ProfileEndpoints.addUser(CARL, "Carl")
        backend = Backend.start()
        // The app's native dynamic config (read at start-up and cached) has a global part: pages such as the
        // friend settings build their rows once it arrives.
        SupportEndpoints.CONFIGS["obteto-native-dynamic-configid"] = JsonObject().apply { add("global", JsonObject()) }
        TestApp.signIn(ME, "cookie-$ME", backend,
            UserInfo(userid = ME, cookie = "cookie-$ME", nickname = "Ann", clothoId = ME, isPostClothoId = true))
    }

    fun idle(ms: Long = 10) = TestApp.idle(ms)

    /** Lets the app's requests answer (on their own threads) until [done] gives a value; 10 s at most. */
    fun <T> await(done: () -> T?): T? = TestApp.await(done = done)

    /** Starts the launcher as Android does and returns the home page it opens. */
    fun home(): MainNewActivity {
        routerPause()
        val next = TestApp.launch()
        assertEquals(MainNewActivity::class.java.name, next?.component?.className)
        return Robolectric.buildActivity(MainNewActivity::class.java, next).setup().get().also { idle(); routerPause() }
    }

    /** NavigatorManager.push drops a page asked for within 500 ms (real time) of the last one, as a double tap. */
    fun routerPause() = Thread.sleep(510)

    /** The page [from] started (as its intent asks), created and shown. */
    fun <A : Activity> opened(from: Activity, page: Class<A>): A {
        val next = await { shadowOf(from).nextStartedActivity }
        assertEquals(page.name, next?.component?.className)
        return Robolectric.buildActivity(page, next).setup().get().also { idle(100); routerPause() }
    }

    /** The view under [root] whose text is [text] (buttons made in code have no id). */
    fun viewWithText(root: android.view.View, text: String): android.view.View? {
        if (root is android.widget.TextView && root.text?.toString() == text) return root
        if (root is android.view.ViewGroup) {
            for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        }
        return null
    }

    companion object {
        const val ME = "10001"
        const val BOB = "10002"
        const val CARL = "10003"
    }
}
