package com.rallenia.obteto.local.chat

import backend.ProfileEndpoints
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toChatWithId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The conversation list shows each conversation with its last message and unread count. */
@RunWith(RobolectricTestRunner::class)
class ConversationListScreenTest {

    @Before
    fun setUp() {
        ImHost.start()
        // A friend: the list holds friends' conversations (a stranger's go to the strangers' folder).
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
    }

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun showsTheLastMessageAndTheUnreadCount() {
        val home = ImHost.launchHome()
        ImHost.awaitFriend()
        ImHost.im.sendText(PEER, ME, "first")
        ImHost.im.sendText(PEER, ME, "second")
        TestApp.awaitUntil("both stored", 20_000) { chatDBHelper.querySingleChatBadge(PEER.toChatWithId(Conversation.ConversationType.PRIVATE)) == 2 }

        // The row: the other user's name (from the backend's conversation info), its unread count, and the
        // latest message's text (its summary, drawn by the text message's provider).
        val row = ImHost.chatRow(ImHost.showChatList(home), "Peer")
        assertEquals(listOf("2"), ImHost.textsOf(row, R.id.tv_chat_num_double))
        assertEquals(listOf("second"), ImHost.textsOf(row, R.id.latestMessageInfo))
    }
}
