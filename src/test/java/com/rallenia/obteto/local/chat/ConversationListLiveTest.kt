package com.rallenia.obteto.local.chat

import backend.ProfileEndpoints
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.ImHost.textsOf
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toChatWithId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.friend.friendRelationManager

/**
 * Beside ConversationListScreenTest: the shown list takes messages as they arrive. A class of its own:
 * androidx.startup keeps its initialised set for the whole JVM, so a second case in one class has no
 * ProcessLifecycleOwner on its Application, never comes to the foreground and never logs in on the IM server.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationListLiveTest {
    private val other = "10003"

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer", other to "Other").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        listOf(PEER, other).forEach { ProfileEndpoints.followAs(ME, it, "1"); ProfileEndpoints.followAs(it, ME, "1") }
    }

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aFriendsTextUpdatesItsRowAndAnotherFriendsFirstTextAddsOne() {
        val home = ImHost.launchHome()
        ImHost.awaitFriend()
        TestApp.awaitUntil("the other friend", 20_000) { friendRelationManager.isFriend(other) }
        ImHost.im.sendText(PEER, ME, "first")
        TestApp.awaitUntil("first stored", 20_000) { chatDBHelper.querySingleChatBadge(PEER.toChatWithId(Conversation.ConversationType.PRIVATE)) == 1 }
        val list = ImHost.showChatList(home)
        ImHost.chatRow(list, "Peer") { textsOf(it, R.id.latestMessageInfo) == listOf("first") }

        ImHost.im.sendText(PEER, ME, "second")
        val row = ImHost.chatRow(list, "Peer") { textsOf(it, R.id.latestMessageInfo) == listOf("second") }
        assertEquals(listOf("2"), textsOf(row, R.id.tv_chat_num_double))
        ImHost.im.sendText(other, ME, "hello")
        ImHost.chatRow(list, "Other") { textsOf(it, R.id.latestMessageInfo) == listOf("hello") }
    }
}
