package com.rallenia.obteto.local.chat

import android.view.View
import backend.ChatEndpoints
import com.md.imlib.model.Conversation
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.toChatType
import com.rallenia.obteto.local.chat.imhelpernew.toChatWithId
import com.rallenia.obteto.local.chat.ui.PrivateChatInfoActivity
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Opened from the chat page's more button, the chat info page mutes the conversation on the server and clears its history. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatInfoTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    private val private = Conversation.ConversationType.PRIVATE

    private fun storedMessages() =
        chatDBHelper.queryChatMessageCount(PEER.toChatWithId(private), private.toChatType(), 0, Long.MAX_VALUE)

    @Test
    fun mutesAndClearsTheHistory() {
        ImHost.startApp()
        ImHost.awaitLogin()
        ImHost.im.sendText(PEER, ME, "one")
        ImHost.im.sendText(PEER, ME, "two")
        TestApp.awaitUntil("both stored", 20_000) { storedMessages() == 2 }

        // The chat page's more button opens the chat info page for the peer.
        val chat = ImHost.openChat().requireActivity()
        // The more button's SafeClickListener drops a click in the clock's first 500 ms (its last click starts at 0).
        TestApp.idle(500)
        shadowOf(chat).clearNextStartedActivities() // the launcher's home page, if it opened by now
        chat.findViewById<View>(R.id.ivRightIcon1).performClick()
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(PrivateChatInfoActivity::class.java.name, open?.component?.className)
        assertEquals(PEER, open.getStringExtra(PrivateChatInfoActivity.targetIdKey))
        val info = ImHost.start(Robolectric.buildActivity(PrivateChatInfoActivity::class.java, open))

        val mute = info.findViewById<SwitchButton>(R.id.switch_disturb)
        mute.performClick()
        TestApp.awaitUntil("the server mutes the conversation", 20_000) { ChatEndpoints.isMuted(ME, PEER) }
        assertTrue(mute.isOpened)

        info.findViewById<View>(R.id.tv_clearChatHistory).performClick()
        TestApp.idle()
        val dialog = info.supportFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
        dialog.requireView().findViewById<View>(R.id.dialog_base_negative).performClick()
        TestApp.awaitUntil("the history is cleared", 20_000) { storedMessages() == 0 }
        assertTrue(info.isFinishing)
    }
}
