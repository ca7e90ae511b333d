package com.rallenia.obteto.local

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.AppStart
import com.rallenia.obteto.common.utils.PrivacyCheckUtil
import com.rallenia.obteto.local.contentStream.fragment.MainStreamFragment
import com.rallenia.obteto.local.main.MainHomeFragment
import com.rallenia.obteto.local.main.TAB_FLOW
import com.rallenia.obteto.local.main.TAB_HOME
import com.rallenia.obteto.local.main.mainTabs
import com.rallenia.obteto.local.model.UserInfo
import com.rallenia.obteto.local.unity.activity.UnityAttachmentActivity
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.xEventManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.UserInfoServiceManager
import java.time.Duration

/** A logged-in start opens the home page on its home tab; another tab shows its own fragment. */
@RunWith(RobolectricTestRunner::class)
class MainNewActivityTest {

    @Before
    fun logIn() {
        // As after the privacy sheet was agreed and a login (UserInfoServiceManager.login) answered.
        PrivacyCheckUtil.setPrivacyDown(true)
        UserInfoServiceManager.updateUserInfo(
            UserInfo(userid = "10001", cookie = "session-cookie")
        )
        assertTrue(UserInfoServiceManager.isLogin())
        // Android creates the manifest's content providers (the start-up initializers) when the app starts;
        // Robolectric creates them on first use.
        AppStart.createProviders()
        idle()
    }

    /** Starts the launcher as Android does and returns the home page it opens. */
    private fun launchHome(): MainNewActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = Robolectric.buildActivity(UnityAttachmentActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        val next = shadowOf(launcher).nextStartedActivity
        assertNotNull("the launcher opened no page", next)
        assertEquals(MainNewActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(MainNewActivity::class.java, next).setup().get().also { idle() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))

    private fun tabItem(activity: MainNewActivity, tab: String) =
        activity.viewBinding.navigationTab.getChildAt(mainTabs.indexOfFirst { it.pageName == tab }) as ViewGroup

    @Test
    fun loggedInStartOpensHomeOnHomeTab() {
        val home = launchHome()
        assertEquals(TAB_HOME, home.viewBinding.navigationTab.selectedTab)
        val tab = home.supportFragmentManager.findFragmentByTag(TAB_HOME)
        assertTrue(tab is MainHomeFragment && tab.isVisible)
    }

    @Test
    fun selectingAnotherTabShowsItsFragment() {
        val home = launchHome()
        tabItem(home, TAB_FLOW).performClick()
        idle()
        assertEquals(TAB_FLOW, home.viewBinding.navigationTab.selectedTab)
        val flow = home.supportFragmentManager.findFragmentByTag(TAB_FLOW)
        assertTrue(flow is MainStreamFragment && flow.isVisible)
        assertTrue(home.supportFragmentManager.findFragmentByTag(TAB_HOME)!!.isHidden)
    }

    @Test
    fun nearbyHintWithFourProfilesShowsThreeAvatars() {
        val home = launchHome()
        val tab = home.supportFragmentManager.findFragmentByTag(TAB_HOME) as MainHomeFragment
        // The 3D scene reports four people nearby; the hint card has three avatar slots.
        val profiles = JSONArray((1..4).map { "https://example.com/avatar$it.png" })
        val body = JSONObject().put("hint_info", JSONObject().put("num", 4).put("profiles", profiles))
        xEventManager.post(XBaseEvent("XEventNearbyAvatarData", body))
        idle()
        val hint = tab.flipperHintBinding
        assertNotNull("the hint card was not added", hint.root.parent)
        assertEquals(android.view.View.VISIBLE, hint.ivLocationProfile2.visibility)
    }
}
