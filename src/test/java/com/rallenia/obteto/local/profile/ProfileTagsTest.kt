package com.rallenia.obteto.local.profile

import android.view.View
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.local.ProfileEditInformationActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.profile.activity.ProfileHostTagActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.UserInfoServiceManager

/** The profile's own tags are picked from the server's tag menus and saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileTagsTest : SignedInProfileTest() {

    @Test
    fun pickedTagsAreSavedToTheProfile() {
        // Tags open once the gender and the MBTI step are set (ProfileEditInformationActivity.startTagSetting).
        UserInfoServiceManager.updateUserInfo(mapOf("gender" to 2, "finish_mbti" to 1))
        val home = home()
        NavigatorManager.push(home, "personal_info_edit_page")
        val edit = opened(home, ProfileEditInformationActivity::class.java)
        edit.findViewById<View>(R.id.clProfileHostTag).performClick()
        val tags = opened(edit, ProfileHostTagActivity::class.java)

        val music = await { viewWithText(tags.window.decorView, "music") }!!
        (music.parent as View).performClick()
        tags.findViewById<View>(R.id.ivProfileHostTagCompleted).performClick()

        assertEquals(true, await { tags.isFinishing.takeIf { it } })
        val saved = ProfileEndpoints.USERS[ME]!!.getAsJsonArray("tags")
        assertEquals(listOf("1-music"), saved.map { it.asJsonObject.get("tag_id").asString })
        assertEquals(listOf("1-music"), UserInfoServiceManager.getLocalUserInfo().tags.map { it.tagId })
    }
}
