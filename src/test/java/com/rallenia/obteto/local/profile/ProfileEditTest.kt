package com.rallenia.obteto.local.profile

import android.app.Activity
import android.widget.EditText
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.local.ProfileEditBriefDescribeActivity
import com.rallenia.obteto.local.ProfileEditIDActivity
import com.rallenia.obteto.local.ProfileEditInformationActivity
import com.rallenia.obteto.local.ProfileEditNickNameActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import utils.UserInfoServiceManager

/** The edit-profile page and its nickname, ID and brief pages save through the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : SignedInProfileTest() {

    private fun editPage(): ProfileEditInformationActivity {
        val home = home()
        NavigatorManager.push(home, "personal_info_edit_page")
        return opened(home, ProfileEditInformationActivity::class.java)
    }

    private fun <A : Activity> save(page: A, field: Int, text: String): A {
        page.findViewById<EditText>(field).setText(text)
        viewWithText(page.window.decorView, page.getString(R.string.global_operate_general_top_complete))!!.performClick()
        return page
    }

    @Test
    fun emptyNicknameIsRefusedAndANewOneIsSaved() {
        val edit = editPage()
        edit.findViewById<android.view.View>(R.id.edt_nickname).performClick()
        val page = opened(edit, ProfileEditNickNameActivity::class.java)

        ShadowToast.reset()
        save(page, R.id.edt_nickname, "   ")
        val refused = page.getString(R.string.mine_settings_setting_editprofile_toast_namenotempty)
        assertEquals(refused, await { ShadowToast.getTextOfLatestToast()?.takeIf { it == refused } })
        assertFalse(page.isFinishing)
        assertEquals("Ann", ProfileEndpoints.USERS[ME]!!.get("nickname").asString)

        save(page, R.id.edt_nickname, " Annie ")
        assertEquals(true, await { page.isFinishing.takeIf { it } })
        assertEquals("Annie", ProfileEndpoints.USERS[ME]!!.get("nickname").asString)
        assertEquals("Annie", UserInfoServiceManager.nickName)
    }

    @Test
    fun idTakenByAnotherUserIsRefusedAndAFreeOneIsSaved() {
        val edit = editPage()
        edit.findViewById<android.view.View>(R.id.editId).performClick()
        val page = opened(edit, ProfileEditIDActivity::class.java)

        save(page, R.id.edt_nickname, BOB)
        // Refused by the server: the page closes and the ID stays, on the server and on the device.
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), true, await { page.isFinishing.takeIf { it } })
        assertEquals(ME, ProfileEndpoints.USERS[ME]!!.get("clotho_id").asString)
        assertEquals(ME, UserInfoServiceManager.clothoId)

        val again = opened(editPage().also { it.findViewById<android.view.View>(R.id.editId).performClick() },
            ProfileEditIDActivity::class.java)
        save(again, R.id.edt_nickname, "ann_b")
        assertEquals(true, await { again.isFinishing.takeIf { it } })
        assertEquals("ann_b", ProfileEndpoints.USERS[ME]!!.get("clotho_id").asString)
        assertEquals("ann_b", UserInfoServiceManager.clothoId)
    }

    @Test
    fun briefIsSaved() {
        val edit = editPage()
        edit.findViewById<android.view.View>(R.id.edt_signature).performClick()
        val page = save(opened(edit, ProfileEditBriefDescribeActivity::class.java), R.id.edt_signature, "Hello there")
        assertEquals(true, await { page.isFinishing.takeIf { it } })
        assertEquals("Hello there", ProfileEndpoints.USERS[ME]!!.get("brief_describe").asString)
        assertTrue(UserInfoServiceManager.briefDescribe == "Hello there")
    }
}
