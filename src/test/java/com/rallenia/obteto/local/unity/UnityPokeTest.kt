package com.rallenia.obteto.local.unity

import com.md.im.transport.protocol.MdImBody
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.PEER
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A poke from a Unity scene (a double click on another user): the poke chat message, then the interact notice. */
@RunWith(RobolectricTestRunner::class)
class UnityPokeTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aSentPokeIsFollowedByTheInteractNotice() {
        ImHost.startApp()
        ImHost.awaitLogin()

        UnityInvoker.poke(PEER, "Peer", "GelSpace")
        TestApp.awaitUntil("the interact notice reaches the other user", 20_000) {
            ImHost.im.inbox(PEER).any {
                runCatching { MdImBody.MsgCmd.parseFrom(it.body) }.getOrNull()
                    ?.let { cmd -> cmd.bizType == "RC:CmdMsg" && "\"name\":\"interact\"" in cmd.data } == true
            }
        }
    }
}
