package com.rallenia.obteto.local.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.md.im.logic.login.IMCommonManager
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toChatWithId
import com.rallenia.obteto.local.fragment.ChatFragmentNew
import com.rallenia.obteto.local.main.TAB_MESSAGE
import com.rallenia.obteto.local.main.mainTabs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 16, job 1: the conversation list shows each conversation with its last message and unread count. */
@RunWith(RobolectricTestRunner::class)
class ConversationListScreenTest {

    @Before
    fun setUp() = ImHost.start()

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
        ImHost.waitFor("IM login") { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }
        ImHost.im.sendText(PEER, ME, "first")
        ImHost.im.sendText(PEER, ME, "second")
        ImHost.waitFor("both stored") { chatDBHelper.querySingleChatBadge(PEER.toChatWithId(Conversation.ConversationType.PRIVATE)) == 2 }

        val tab = home.viewBinding.navigationTab.getChildAt(mainTabs.indexOfFirst { it.pageName == TAB_MESSAGE })
        tab.performClick()
        ImHost.idle()
        val list = home.supportFragmentManager.findFragmentByTag(TAB_MESSAGE) as ChatFragmentNew
        ImHost.waitFor("the conversation row") { textsOf(list.requireView(), R.id.latestMessageInfo).any { "second" in it } }
        assertEquals(listOf("2"), textsOf(list.requireView(), R.id.tv_chat_num_double))
    }
}
