package com.rallenia.obteto.local.unity.activity

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.MainNewActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService

/**
 * The virtual ID card. The space opens "spiritID_page" for the user's own card; the page shows its
 * three cards (toy card, profile picture, wallpaper) and, being the user's own, the share bar.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualIDTest {

    @Test
    fun ownCardOpensWithItsTabsAndShareBar() {
        TestApp.signIn("10001", "session-cookie")
        Robolectric.buildActivity(Activity::class.java).setup()
        PageRouterService.openPage("spiritID_page", JSONObject().put("userId", "10001").put("isMyself", true))
        TestApp.idle()
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(VirtualIDActivity::class.java.name, started.component?.className)

        val card = Robolectric.buildActivity(VirtualIDActivity::class.java, started).setup().get()
        TestApp.idle(100)
        assertEquals(3, card.findViewById<TabLayout>(R.id.tbl_virtual_id).tabCount)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tbl_virtual_id).visibility)
        assertNotNull("the own card's share bar", card.findViewById<View>(R.id.fl_virtual_userinfo_bottom_share))
    }

    /** Sign-up's card page: "next" with "save all" unticked moves on to one home page, not two stacked. */
    @Test
    fun signUpNextOpensTheHomePageOnce() {
        TestApp.signIn("10001", "session-cookie")
        Robolectric.buildActivity(Activity::class.java).setup()
        PageRouterService.openPage("spiritID_page", JSONObject().put("userId", "10001").put("isMyself", true).put("type", 1))
        TestApp.idle()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val card = Robolectric.buildActivity(VirtualIDActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestApp.idle(100)
        card.findViewById<CheckBox>(R.id.cb_save_all_toy_card).performClick()
        card.findViewById<View>(R.id.btn_welcome_zl).performClick()
        TestApp.idle()
        val homePages = generateSequence { shadowOf(app).nextStartedActivity }
            .count { it.component?.className == MainNewActivity::class.java.name }
        assertEquals("home pages started by next", 1, homePages)
    }
}
