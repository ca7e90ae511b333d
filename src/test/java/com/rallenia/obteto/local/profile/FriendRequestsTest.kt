package com.rallenia.obteto.local.profile

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.local.AddFriendActivity
import com.rallenia.obteto.local.NewFriendsActivity
import com.rallenia.obteto.local.activity.SearchFriendActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search for users and add them, and answer the requests others sent. */
@RunWith(RobolectricTestRunner::class)
class FriendRequestsTest : SignedInProfileTest() {

    /** The list's row that shows [name], once the list shows it. */
    private fun row(list: RecyclerView, name: String): View? = await {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewWithText(it, name) != null }
    }

    private fun search(page: SearchFriendActivity, keyword: String): View? {
        page.findViewById<EditText>(R.id.input_search).setText(keyword)
        page.findViewById<View>(R.id.btn_search).performClick()
        val list = page.findViewById<RecyclerView>(R.id.list_friend)
        return row(list, keyword.replaceFirstChar { it.uppercase() })
    }

    @Test
    fun searchedUserIsFollowedAndAPrivateOneGetsARequest() {
        ProfileEndpoints.USERS[CARL]!!.addProperty("is_private", 1)
        val home = home()
        NavigatorManager.push(home, "add_friends_page")
        val add = opened(home, AddFriendActivity::class.java)
        add.findViewById<View>(R.id.tv_add_friend_search).performClick()
        val page = opened(add, SearchFriendActivity::class.java)

        search(page, "bob")!!.findViewById<View>(R.id.btn_add_friend).performClick()
        assertEquals(true, await { ProfileEndpoints.follows(ME, BOB).takeIf { it } })

        search(page, "carl")!!.findViewById<View>(R.id.btn_add_friend).performClick()
        assertEquals(10, await { ProfileEndpoints.applyStatus(ME, CARL) })
        assertFalse(ProfileEndpoints.follows(ME, CARL))
    }

    @Test
    fun requestsToMeAreAcceptedOrRefused() {
        ProfileEndpoints.USERS[ME]!!.addProperty("is_private", 1)
        ProfileEndpoints.followAs(BOB, ME, "6")
        ProfileEndpoints.followAs(CARL, ME, "6")
        val home = home()
        NavigatorManager.push(home, "new_all_friends_page")
        val page = opened(home, NewFriendsActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.new_friend_recycler)

        row(list, "Bob")!!.findViewById<View>(R.id.btn_new_friend_agree).performClick()
        assertEquals(true, await { ProfileEndpoints.follows(BOB, ME).takeIf { it } })
        assertEquals(90, ProfileEndpoints.applyStatus(BOB, ME))

        row(list, "Carl")!!.findViewById<View>(R.id.btn_new_friend_ignore).performClick()
        assertEquals(true, await { (ProfileEndpoints.applyStatus(CARL, ME) == null).takeIf { it } })
        assertFalse(ProfileEndpoints.follows(CARL, ME))
        val carlGone = { (0 until list.childCount).none { viewWithText(list.getChildAt(it), "Carl") != null } }
        assertEquals(true, await { carlGone().takeIf { it } })
    }

    @Test
    fun twoRequestsIgnoredInARowLeaveTheThird() {
        ProfileEndpoints.USERS[ME]!!.addProperty("is_private", 1)
        ProfileEndpoints.addUser("10004", "Dan")
        for (from in listOf(BOB, CARL, "10004")) ProfileEndpoints.followAs(from, ME, "6")
        val home = home()
        NavigatorManager.push(home, "new_all_friends_page")
        val page = opened(home, NewFriendsActivity::class.java)
        val list = page.findViewById<RecyclerView>(R.id.new_friend_recycler)
        val names = listOf("Bob", "Carl", "Dan")
        names.forEach { row(list, it)!! }
        val shown = (0 until 3).map { i -> names.single { viewWithText(list.getChildAt(i), it) != null } }

        // Both taps before either answer lands, as on a quick double ignore.
        val ignores = (0 until 2).map { list.getChildAt(it).findViewById<View>(R.id.btn_new_friend_ignore) }
        ignores.forEach { it.performClick() }
        val left = { names.filter { name -> (0 until list.childCount).any { viewWithText(list.getChildAt(it), name) != null } } }
        assertEquals(listOf(shown[2]), await { left().takeIf { it.size == 1 } })
    }
}
