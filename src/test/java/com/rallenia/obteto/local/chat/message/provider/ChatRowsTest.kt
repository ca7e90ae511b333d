package com.rallenia.obteto.local.chat.message.provider

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.google.protobuf.MessageLite
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.bean.FreezeStatusChangeMessage
import com.rallenia.obteto.local.chat.bean.LinkTipsMessage
import com.rallenia.obteto.local.chat.entity.BubbleMessage
import com.rallenia.obteto.local.chat.entity.GotoPicTextMessage
import com.rallenia.obteto.local.chat.entity.JoinTogetherMessage
import com.rallenia.obteto.local.chat.entity.LiveRoomInviteMessage
import com.rallenia.obteto.local.chat.entity.NearMessage
import com.rallenia.obteto.local.chat.entity.TipRecommendMessage
import com.rallenia.obteto.local.chat.entity.TogetherMessage
import com.rallenia.obteto.local.chat.entity.UiMessage
import com.rallenia.obteto.local.chat.entity.WhatsUpMessage
import com.rallenia.obteto.local.chat.imhepler.IMUserManager
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A friend's together invitation, near notice, joined-together notice and an account-freeze notice
 * reach the 1:1 chat from the IM server as the app's custom messages, and each shows in its own row (not the unknown
 * row); a tap on the joined-together link of a together the user has not joined offers to add the inviter. So do the
 * protocol's bubble, picture-text card (its tap opens its goto link) and live-room invite.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRowsTest {

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
    }

    @After
    fun tearDown() = ImHost.stop()

    private fun push(tag: String, json: String) {
        ImHost.im.send(PEER, ME, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(MdImConstant.MsgType.CUSTOM_VALUE)
            .setBody(MdImBody.MsgCustom.newBuilder().setBizType(tag).setData(json).build().toByteString()))
    }

    private fun push(format: Int, body: MessageLite) {
        ImHost.im.send(PEER, ME, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(IMMessageWrapper.mType_NORMAL_MSG())
            .setMFormat(format).setBody(body.toByteString()))
    }

    /** The row of the first message of [type], bound as the list binds it. */
    private fun row(chat: SpaceConversationFragment, type: Class<out MessageContent>): View {
        val adapter = chat.mAdapter
        TestApp.awaitUntil("the ${type.simpleName} shows", 20_000) { adapter.data.any { type.isInstance(it.content) } }
        val position = adapter.data.indexOfFirst { type.isInstance(it.content) } + adapter.headerCount
        val holder = adapter.onCreateViewHolder(chat.mListView, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        assertNull("${type.simpleName} fell to the unknown row", holder.itemView.findViewById<View>(R.id.rc_msg))
        return holder.itemView
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aFriendsCustomMessagesShowInTheirOwnRows() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val chat = ImHost.openChat()

        push("ZL:Together", """{"together_id":"t1","state":"Dancing","state_id":"s1"}""")
        push("ZL:GoNear", """{"state":"Waving","state_id":"s2"}""")
        push("ZL:JoinTogether", """{"together_id":"t2","state":"Singing","invite_userid":"$ME","invite_name":"Me"}""")
        push("ZL:FreezeStatusChange", """{"content":"Your account is frozen","userid":"$ME","optType":1}""")

        assertEquals("Dancing」", text(row(chat, TogetherMessage::class.java), R.id.tv_state))
        // The near row names the cached chat target, which only the pending ConversationReportFragment sets: its text
        // stays blank here, the row is the near row's own.
        assertNotNull(row(chat, NearMessage::class.java).findViewById<View>(R.id.tv_dec))
        assertEquals("Your account is frozen", text(row(chat, FreezeStatusChangeMessage::class.java), R.id.rc_content_text))
        // A tip whose action link names no colour still shows in its row.
        push("ZL:LinkTipsMessage", """{"content":"Open your settings","links":[{"link":"{\"path\":\"x\"}","linkTitle":"settings","color":""}]}""")
        assertEquals("Open your settings", text(row(chat, LinkTipsMessage::class.java), R.id.rc_content_text))
        val joined = row(chat, JoinTogetherMessage::class.java)
        assertEquals("Singing]", text(joined, R.id.tv_state))
        assertEquals(chat.getString(R.string.string_group_not_join_together), text(joined, R.id.tv_function_link))
        joined.findViewById<View>(R.id.tv_function_link)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The add-friend window for the inviter opens (TogetherPopupWindowUtil).
        assertTrue(shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow!!.isShowing)

        // The protocol's bubble, picture-text card and live-room invite: each in its own row, the card's tap opening
        // its goto link as a route.
        push(1013, MdImBody.MsgBubble.newBuilder().setContent("Your bubble").build())
        push(1012, MdImBody.MsgGotoPicText.newBuilder().setTitle("Pic title").setContent("Pic text")
            .setGotoUrl("account_privacy_page").build())
        push(11, ObtetoImBody.LiveroomInvite.newBuilder().setTitle("Join my room").setRoomId("r1").setStatus(-1).build())
        push(2, ObtetoImBody.MsgRecommendFriend.newBuilder().setTitle("Say hi").setContent("You both like dancing").build())
        assertEquals("Your bubble", text(row(chat, BubbleMessage::class.java), R.id.tvBubbleDesc))
        val invite = row(chat, LiveRoomInviteMessage::class.java)
        assertEquals("Join my room", text(invite, R.id.tvInviteTitle))
        assertEquals(chat.getString(R.string.message_chat_ludo_invitecard_status_dissolve), text(invite, R.id.tvInviteState))
        // The recommend tip (format 2) comes in under its own object name.
        TestApp.awaitUntil("the tip shows", 20_000) { chat.mAdapter.data.any { it.content is TipRecommendMessage } }
        assertEquals("ZL:RCIMTipRecommendMessage", chat.mAdapter.data.first { it.content is TipRecommendMessage }.message.objectName)
        val card = row(chat, GotoPicTextMessage::class.java)
        assertEquals("Pic text", text(card, R.id.tvGotoPicDesc))
        (card.findViewById<View>(R.id.tvGotoPicDesc)!!.parent as View).performClick()
        TestApp.awaitUntil("the privacy page", 20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
                ?.component?.className == SubpageActivity::class.java.name
        }

        // A message of the friend with no user info of its own, while no chat target is loaded, takes the friend's profile.
        IMUserManager.instance.cleanUser()
        val message = Message.obtain(PEER, Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi")).apply { senderUserId = PEER }
        assertEquals("Peer", UiMessage(message).displayUserInfo?.name)
    }
}

/**
 * The what's-up row's countdown (WhatUpMessageItemProvider): what is left of the two hours a what's-up lives, by the
 * server clock, in hours and minutes, minutes alone under an hour, and a full two hours shown as 1 h 59 min.
 */
@RunWith(RobolectricTestRunner::class)
class WhatsUpCountdownTest {

    @Test
    fun theRowCountsDownTheTwoHoursAWhatsUpLives() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val provider = WhatUpMessageItemProvider()
        fun countdown(sentSecondsAgo: Long): String {
            val message = Message.obtain(PEER, Conversation.ConversationType.PRIVATE, WhatsUpMessage()).apply {
                senderUserId = PEER
                sentTime = System.currentTimeMillis() - sentSecondsAgo * 1000
            }
            val holder = provider.onCreateMessageContentViewHolder(FrameLayout(app), 0)
            provider.bindMessageContentViewHolder(holder, holder, WhatsUpMessage(), UiMessage(message), 0, mutableListOf(), null)
            return holder.getView<TextView>(R.id.txt_receive_countdown).text.toString()
        }
        val left = app.getString(R.string.residue)
        val minutes = app.getString(R.string.minutes)
        assertEquals("${left}29$minutes", countdown(90 * 60 + 30))
        assertEquals("${left}1${app.getString(R.string.hours)}29$minutes", countdown(30 * 60 + 30))
        // Sent 30 s ahead of this clock: 2 h 0 min left reads 1 h 59 min.
        assertEquals("${left}1${app.getString(R.string.hours)}59$minutes", countdown(-30))
    }
}
