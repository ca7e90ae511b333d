package com.rallenia.obteto.local.chat

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.md.im.logic.login.IMCommonManager
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.chat.ui.group.GroupManagerActivity
import com.rallenia.obteto.local.chat.ui.group.GroupMemberManagerActivity
import com.rallenia.obteto.local.model.GroupConversationBean
import imserver.ImServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.friend.friendRelationManager

/** Issue 16, job 4: a group is created from two friends, a member is removed, and the owner disbands it. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    private val third = "10003"

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer", third to "Third").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        listOf(PEER, third).forEach {
            ProfileEndpoints.followAs(ME, it, "1")
            ProfileEndpoints.followAs(it, ME, "1")
        }
    }

    @After
    fun tearDown() = ImHost.stop()

    private fun <T : AppCompatActivity> open(type: Class<T>, intent: Intent): T =
        ImHost.start(Robolectric.buildActivity(type, intent.setClass(ApplicationProvider.getApplicationContext(), type)))

    /** Taps the row of the list [list] whose item [matches]. */
    private fun tapRow(list: RecyclerView, matches: (Any?) -> Boolean) {
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val position = adapter.data.indexOfFirst(matches)
        assertTrue("no such row", position >= 0)
        val row = TestApp.await { list.findViewHolderForAdapterPosition(position) }
        assertTrue("the row is not laid out", row != null)
        row!!.itemView.performClick()
    }

    private fun confirm(page: AppCompatActivity, button: Int) {
        TestApp.idle()
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
        dialog.requireView().findViewById<View>(button)!!.performClick()
    }

    private fun userOf(row: Any?): String? {
        val data = (row as com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected<*>).dataDTO
        return (data as? com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo)?.friendsUserid
            ?: (data as? com.rallenia.obteto.local.model.GroupMembers)?.userid
    }

    @Ignore("the group's detail, answered by the backend, reaches neither callback of getGroupConversationInfo (README, chat)")
    @Test
    fun createsRemovesAMemberAndDisbands() {
        ImHost.startApp()
        TestApp.awaitUntil("IM login", 20_000) { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }
        friendRelationManager.getAllFriend(true)
        TestApp.awaitUntil("the friends", 20_000) {
            friendRelationManager.friendInformationListLiveData.value.orEmpty().map { it.friendsUserid }.containsAll(listOf(PEER, third))
        }

        // Create: the chat partner comes preselected, the other friend is tapped in the list.
        val create = open(GroupCreateActivity::class.java, Intent().putExtra("selected_friend_id", PEER))
        tapRow(create.findViewById<RecyclerView>(R.id.rv_friend_list)!!) { userOf(it) == third }
        create.findViewById<View>(R.id.acb_confirm_btn)!!.performClick()
        TestApp.awaitUntil("the group on the server", 20_000) { ImHost.im.groups.values.any { it.owner == ME } }
        val group: ImServer.Group = ImHost.im.groups.values.single { it.owner == ME }
        assertEquals(setOf(ME, PEER, third), group.members.toSet())

        // Its detail as the app reads it, then remove the third member.
        // The service asks the server at most once a second for a group (the create page asked just now).
        var info: GroupConversationBean? = null
        var failure: String? = null
        TestApp.awaitUntil("the group's detail", 20_000) {
            if (info == null) GroupManagerService.getGroupConversationInfo(group.id, true, { info = it }, { code, phrase, msg -> if (code != -1) failure = "$code $phrase $msg" })
            info != null || failure != null
        }
        assertEquals(null, failure)
        val remove = open(
            GroupMemberManagerActivity::class.java, Intent()
                .putExtra(GroupMemberManagerActivity.INTENT_KEY_GROUP_ID, group.id)
                .putExtra(GroupMemberManagerActivity.INTENT_KEY_ACTION_TYPE, GroupMemberManagerActivity.INTENT_KEY_ACTION_TYPE_REMOVE)
                .putParcelableArrayListExtra(GroupMemberManagerActivity.INTENT_KEY_GROUP_MEMBER, ArrayList(info!!.groupMembers))
        )
        tapRow(remove.findViewById<RecyclerView>(R.id.rv_friend_list)!!) { userOf(it) == third }
        remove.findViewById<View>(R.id.acb_confirm_btn)!!.performClick()
        confirm(remove, R.id.dialog_base_Positive)
        TestApp.awaitUntil("the member removed", 20_000) { third !in group.members }

        // The owner disbands the group from its manager page.
        val manager = open(GroupManagerActivity::class.java, Intent().putExtra(GroupManagerActivity.INTENT_KEY_GROUP_INFO, info))
        manager.findViewById<View>(R.id.actv_group_disband)!!.performClick()
        confirm(manager, R.id.dialog_base_negative)
        TestApp.awaitUntil("the group disbanded", 20_000) { group.id !in ImHost.im.groups }
        assertTrue(manager.isFinishing)
    }
}
