package com.rallenia.obteto.local.chat.imhepler

import android.widget.EditText
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Typing in the 1:1 chat tells the other user, through ChatService's input-status action. */
@RunWith(RobolectricTestRunner::class)
class TypingStatusTest {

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

    /** The input status goes as a command (its tag is not stored), beside the typing message of the typing manager. */
    private fun inputStatusesTo(uid: String) = ImHost.im.inbox(uid).count {
        runCatching { MdImBody.MsgCmd.parseFrom(it.body).bizType }.getOrNull() == "ZL:InputStatus"
    }

    @Test
    fun typingTellsTheOtherUser() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val chat = ImHost.openChat().requireActivity()

        chat.findViewById<EditText>(R.id.edit_btn).setText("h")
        TestApp.awaitUntil("the other user is told of the typing", 20_000) { inputStatusesTo(PEER) == 1 }
    }
}
