package com.rallenia.obteto.local.profile

import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.utils.fromJson
import com.rallenia.obteto.local.BlockFriendsActivity
import com.rallenia.obteto.local.InvitationActivity
import com.rallenia.obteto.local.RemarkActivity
import com.rallenia.obteto.local.activity.MoreSettingActivity
import com.rallenia.obteto.local.activity.MyFriendBffSetActivity
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.BlockStatus
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.relation.RelationTabListActivity
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.friend.FriendRelationManager
import zap.ZapTicket

/** The friend list and BFF shelf, blocking and the block list, a friend's remark, and an invite link. */
@RunWith(RobolectricTestRunner::class)
class FriendListTest : SignedInProfileTest() {

    /**
     * Lets the app's last updates land before the next test: the friend lists are LiveData of the app's singletons,
     * and a value still posted when a test ends is dropped with the main looper's queue, after which such a LiveData
     * takes no posted value again (its pending one never clears). The friend tab, run after the BFF shelf, then
     * showed the shelf test's list (Bob only) and missed Carl; the tabs' one-a-second reload limit did not matter.
     */
    @After
    fun letUpdatesLand() {
        TestApp.await(timeoutMs = 2_000) { null }
    }

    @Test
    fun friendTabListsMutualFollowsAndFollowingTabTheRest() {
        ProfileEndpoints.followAs(ME, BOB, "1")
        ProfileEndpoints.followAs(BOB, ME, "1")
        ProfileEndpoints.followAs(ME, CARL, "1")
        val home = home()
        NavigatorManager.push(home, "native_friend_shelf_list_page")
        val page = opened(home, RelationTabListActivity::class.java)

        val friends = await { page.supportFragmentManager.findFragmentByTag("f0")?.view }!!
        assertTrue(await { viewWithText(friends, "Bob") } != null)
        assertNull(viewWithText(friends, "Carl"))
        page.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tl_tablayout).getTabAt(1)!!.select()
        val following = await { page.supportFragmentManager.findFragmentByTag("f1")?.view }!!
        assertTrue(await { viewWithText(following, "Carl") } != null)
    }

    @Test
    fun friendSetAsBffOnTheBffShelf() {
        ProfileEndpoints.followAs(ME, BOB, "1")
        ProfileEndpoints.followAs(BOB, ME, "1")
        val home = home()
        // As the friend list's BFF button opens it for a member (RelationTabListActivity).
        home.startActivity(android.content.Intent(home, MyFriendBffSetActivity::class.java).putExtra("pageSource", "native_friend_shelf_list"))
        val shelf = opened(home, MyFriendBffSetActivity::class.java)
        val friends = await { shelf.supportFragmentManager.findFragmentByTag("f0")?.view }!!
        var row = await { viewWithText(friends, "Bob") }!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        shelf.findViewById<View>(R.id.mbConfirm).performClick()
        idle(100)
        val dialog = shelf.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        viewWithText(dialog.dialog!!.window!!.decorView, shelf.getString(R.string.global_popupbutton_general_center_confirm))!!.performClick()
        assertEquals(true, await { ProfileEndpoints.isBff(ME, BOB).takeIf { it } })
    }

    @Test
    fun mutualBlockShowsTheBlockSwitchOn() {
        val home = home()
        NavigatorManager.push(home, "more_setting_page", mutableMapOf<String, Any>("targetUserId" to BOB, "block_state" to BlockStatus.BlockEachOther.ordinal))
        val settings = opened(home, MoreSettingActivity::class.java)
        var item = await { viewWithText(settings.window.decorView, settings.getString(R.string.mine_profile_otherprofile_setting_center_blacklist)) }!!
        while (item.findViewById<View>(R.id.sw_live_state_more_toggle) == null) item = item.parent as View
        assertTrue(item.findViewById<SwitchButton>(R.id.sw_live_state_more_toggle).isOpenedLast)
    }

    @Test
    fun blockedUserIsListedUntilRemovedFromTheBlockList() {
        val home = home()
        NavigatorManager.push(home, "more_setting_page", mutableMapOf<String, Any>("targetUserId" to BOB, "targetCurrentNickname" to "Bob"))
        val settings = opened(home, MoreSettingActivity::class.java)
        val row = await { viewWithText(settings.window.decorView, settings.getString(R.string.mine_profile_otherprofile_setting_center_blacklist)) }!!
        var item = row
        while (item.findViewById<View>(R.id.sw_live_state_more_toggle) == null) item = item.parent as View
        item.findViewById<View>(R.id.sw_live_state_more_toggle).performClick()
        idle(100)
        val dialog = settings.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        viewWithText(dialog.dialog!!.window!!.decorView, settings.getString(R.string.relationship_management_blockpopup_option1))!!.performClick()
        assertEquals(true, await { ProfileEndpoints.blocked(ME, BOB).takeIf { it } })

        NavigatorManager.push(settings, "block_list_page")
        val blocks = opened(settings, BlockFriendsActivity::class.java)
        val list = blocks.findViewById<RecyclerView>(R.id.recyclerView)
        val bob = await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewWithText(it, "Bob") != null } }!!
        bob.findViewById<View>(R.id.mbRemove).performClick()
        assertEquals(true, await { (!ProfileEndpoints.blocked(ME, BOB)).takeIf { it } })
        assertEquals(true, await { (list.childCount == 0).takeIf { it } })
    }

    @Test
    fun remarkIsSavedForTheFriend() {
        ProfileEndpoints.followAs(ME, BOB, "1")
        ProfileEndpoints.followAs(BOB, ME, "1")
        val home = home()
        NavigatorManager.push(home, "remark_page", mutableMapOf<String, Any>("userid" to BOB, "nickname" to "Bob"))
        val page = opened(home, RemarkActivity::class.java)
        idle(200)
        page.findViewById<android.widget.EditText>(R.id.edt_remark).setText("Bobby")
        page.findViewById<View>(R.id.tv_complete).performClick()
        assertEquals("Bobby", await { ProfileEndpoints.noteName(ME, BOB) })
        assertEquals(true, await { page.isFinishing.takeIf { it } })
    }

    @Test
    fun inviteLinkIsMadeForTheSignedInUserAndCopied() {
        val home = home()
        ZapTicket("PageRouterService").withAction("openPage").withServiceParams(
            JSONObject().put("routePath", "invite_page").put("params", JSONObject())
        ).ship()
        val page = opened(home, InvitationActivity::class.java)
        val platforms = page.findViewById<RecyclerView>(R.id.rv_share)
        await { platforms.getChildAt(0) }!!.performClick()

        val clipboard = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val link = await { clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.takeIf { "url_code=" in it } }!!
        val code = android.net.Uri.parse(link).getQueryParameter("url_code")!!
        assertEquals(ME, ProfileEndpoints.inviteOwner(code))
        assertTrue(link.startsWith(backend.baseUrl()))
    }

    @Test
    fun userUnfollowedAfterFollowingBackLeavesTheFollowingList() {
        ProfileEndpoints.followAs(ME, BOB, "1")
        val home = home()
        NavigatorManager.push(home, "native_friend_shelf_list_page")
        opened(home, RelationTabListActivity::class.java)
        val relations = FriendRelationManager.instance
        assertTrue(await { relations.getFollowing(BOB) } != null)
        // Bob follows back; the app fetches his relation again, as on his follow-back message, and merges it in.
        ProfileEndpoints.followAs(BOB, ME, "1")
        relations.addFriend(BOB)
        assertTrue(await { relations.getFriend(BOB) } != null)

        NavigatorManager.push(home, "more_setting_page", mutableMapOf<String, Any>("targetUserId" to BOB, "targetCurrentNickname" to "Bob"))
        val settings = opened(home, MoreSettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_btn_unfriend).performClick()
        idle(100)
        val dialog = settings.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        viewWithText(dialog.dialog!!.window!!.decorView, settings.getString(R.string.mine_otherprofile_management_unfollow_popup_button))!!.performClick()
        // The lists are made again without him as a friend once the unfollow has landed.
        assertEquals(true, await { (relations.getFriend(BOB) == null).takeIf { it } })
        assertNull(relations.getFollowing(BOB))
    }

    @Test
    fun aFriendRowComesBackWholeFromAParcel() {
        val friend = fromJson<FriendsInfoListModel.FriendInfo>("""{"friends_userid":"$BOB","nickname":"Bob","is_bff":1}""")!!
        val parcel = Parcel.obtain()
        parcel.writeParcelable(friend, 0)
        parcel.setDataPosition(0)
        val back = parcel.readParcelable<FriendsInfoListModel.FriendInfo>(javaClass.classLoader)!!
        assertEquals(listOf(BOB, "Bob", 1), listOf(back.friendsUserid, back.nickname, back.isBff()))
    }
}
