package com.rallenia.obteto.local.chat

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.md.imlib.model.UserInfo
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.im.service.GroupManagerService
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.feature.mention.RongMentionManager
import com.rallenia.obteto.local.chat.ui.SpaceChatActivity
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import com.rallenia.obteto.local.chat.ui.group.GroupCreateActivity
import com.rallenia.obteto.local.chat.ui.group.GroupDetailActivity
import com.rallenia.obteto.local.chat.ui.group.GroupManagerActivity
import com.rallenia.obteto.local.chat.ui.group.GroupMemberManagerActivity
import com.rallenia.obteto.local.model.GroupConversationBean
import imserver.ImServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import service.friend.friendRelationManager

/**
 * A group is created from two friends, its chat sends and receives, its detail page renames it, a
 * member is removed, and the owner disbands it.
 */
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

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The texts of the messages the chat's list holds, oldest first. */
    private fun shownTexts(chat: SpaceChatActivity): List<String> {
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<SpaceConversationFragment>().single()
        return fragment.mAdapter.data.mapNotNull { (it.content as? TextMessage)?.content }
    }

    private fun userOf(row: Any?): String? {
        val data = (row as com.rallenia.obteto.local.chat.ui.bean.WrapUserWithSelected<*>).dataDTO
        return (data as? com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel.FriendInfo)?.friendsUserid
            ?: (data as? com.rallenia.obteto.local.model.GroupMembers)?.userid
    }

    @Test
    fun createsChatsRenamesRemovesAMemberAndDisbands() {
        ImHost.startApp()
        ImHost.awaitLogin()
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

        // Its detail as the app reads it. The service asks the server at most once a second for a group (the
        // create page asked just now), answering -1 within that second: asked once, after it.
        Thread.sleep(1_100)
        var info: GroupConversationBean? = null
        var failure: String? = null
        GroupManagerService.getGroupConversationInfo(group.id, true, { info = it }, { code, phrase, msg -> failure = "$code $phrase $msg" })
        TestApp.awaitUntil("the group's detail", 20_000) { info != null || failure != null }
        assertEquals(null, failure)
        assertEquals(setOf(ME, PEER, third), info!!.groupMembers.map { it.userid }.toSet())

        // The group's chat: a typed text reaches the other two members, and a member's text shows.
        // (A text to a target that is no friend, as a group is, first passes the sensitive-word check, which the
        // app skips for five hours after one; the check's emoji pattern, \p{Emoji}, is not in the host's regex.)
        MMKVHelper.putValue("sensitiveFilterResult", JSONObject().put(group.id, System.currentTimeMillis()).toString())
        val chat = ImHost.startedChat()
        chat.findViewById<EditText>(R.id.edit_btn).setText("hello group")
        tap(chat.findViewById(R.id.input_panel_send_btn))
        TestApp.awaitUntil("the text reaches both members", 20_000) {
            listOf(PEER, third).all { member ->
                ImHost.im.inbox(member).any { it.gid == group.id && MdImBody.MsgText.parseFrom(it.body).content == "hello group" }
            }
        }
        ImHost.im.sendGroupText(PEER, group.id, "hi all")
        TestApp.awaitUntil("the member's text shows", 20_000) { shownTexts(chat) == listOf("hello group", "hi all") }

        // Two members mentioned, then the first mention deleted as a selection: the text mentions only the other.
        val edit = chat.findViewById<EditText>(R.id.edit_btn)
        edit.setText("hi ")
        edit.setSelection(3)
        listOf(PEER to "Peer", third to "Third").forEach { (id, name) -> RongMentionManager.getInstance().addMention(UserInfo(id, name, null)) }
        edit.text.delete(3, "hi @Peer ".length)
        tap(chat.findViewById(R.id.input_panel_send_btn))
        val mentioned = TestApp.await(20_000) { ImHost.im.inbox(third).lastOrNull { it.gid == group.id && MdImBody.MsgText.parseFrom(it.body).content.trim() == "hi @Third" } }
        assertEquals(listOf(third), MdImBody.AtControl.parseFrom(mentioned!!.atControl).atUidList)

        // The detail page renames the group through its name dialog, then closes (a group's change closes it).
        val detail = open(GroupDetailActivity::class.java, Intent().putExtra(GroupDetailActivity.INTENT_KEY_GROUP_ID, group.id))
        detail.findViewById<View>(R.id.llc_group_name_edit)!!.performClick()
        TestApp.idle()
        val nameDialog = detail.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
        nameDialog.requireView().findViewById<EditText>(R.id.et_input)!!.setText("Weekend")
        confirm(detail, R.id.dialog_base_Positive)
        TestApp.awaitUntil("the group renamed", 20_000) { group.name == "Weekend" }
        TestApp.awaitUntil("the detail page closed", 20_000) { detail.isFinishing }

        // Remove the third member.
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
        // The server drops the group before it answers: the page closes on the answer.
        TestApp.awaitUntil("the manager page closed", 20_000) { manager.isFinishing }
    }
}
