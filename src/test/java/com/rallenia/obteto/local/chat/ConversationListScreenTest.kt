package com.rallenia.obteto.local.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.ProfileEndpoints
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toChatWithId
import com.rallenia.obteto.local.fragment.ChatFragmentNew
import com.rallenia.obteto.local.main.TAB_MESSAGE
import com.rallenia.obteto.local.main.mainTabs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 16, job 1: the conversation list shows each conversation with its last message and unread count. */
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

    private fun textsOf(root: View, id: Int): List<String> = when {
        root.id == id && root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { textsOf(root.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun showsTheLastMessageAndTheUnreadCount() {
        val home = ImHost.launchHome()
        ImHost.awaitFriend()
        ImHost.im.sendText(PEER, ME, "first")
        ImHost.im.sendText(PEER, ME, "second")
        TestApp.awaitUntil("both stored", 20_000) { chatDBHelper.querySingleChatBadge(PEER.toChatWithId(Conversation.ConversationType.PRIVATE)) == 2 }

        val tab = home.viewBinding.navigationTab.getChildAt(mainTabs.indexOfFirst { it.pageName == TAB_MESSAGE })
        tab.performClick()
        TestApp.idle()
        val list = home.supportFragmentManager.findFragmentByTag(TAB_MESSAGE) as ChatFragmentNew
        // The row: the other user's name (from the backend's conversation info), its unread count, and the
        // latest message's text (its summary, drawn by the text message's provider).
        val row = TestApp.await(20_000) {
            (0 until list.recyclerView.childCount).map { list.recyclerView.getChildAt(it) }
                .firstOrNull { "Peer" in textsOf(it, R.id.userName) }
        }
        assertNotNull("no row shows the conversation", row)
        assertEquals(listOf("2"), textsOf(row!!, R.id.tv_chat_num_double))
        assertEquals(listOf("second"), textsOf(row, R.id.latestMessageInfo))
    }
}
