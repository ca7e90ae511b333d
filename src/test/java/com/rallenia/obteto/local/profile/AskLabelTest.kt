package com.rallenia.obteto.local.profile

import android.view.View
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.spaceprop.utils.CustomBottomSheetDialog3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.UserInfoServiceManager

/** The ask labels; the questions answered in the sheet the route opens give the user profile tags. */
@RunWith(RobolectricTestRunner::class)
class AskLabelTest : SignedInProfileTest() {

    @Test
    fun answeredQuestionsGiveProfileTags() {
        val home = home()
        NavigatorManager.push(home, "user_information_completion_page", mutableMapOf<String, Any>("type" to "ask"))
        val sheet = await { home.supportFragmentManager.fragments.filterIsInstance<CustomBottomSheetDialog3>().firstOrNull()?.dialog }!!
        val root = sheet.window!!.decorView

        val first = await { root.findViewById<View>(R.id.one)?.takeIf { viewWithText(root, "A quiet night in") != null } }!!
        first.performClick()
        idle(700)
        assertTrue(await { viewWithText(root, "A map") } != null)
        root.findViewById<View>(R.id.two).performClick()

        assertTrue(await { viewWithText(root, "travel") } != null)
        val tags = ProfileEndpoints.USERS[ME]!!.getAsJsonArray("tags").map { it.asJsonObject.get("tag_id").asString }
        assertEquals(listOf("2-calm", "1-travel"), tags)
        assertEquals(listOf("2-calm", "1-travel"), UserInfoServiceManager.tags.map { it.tagId })
    }
}
