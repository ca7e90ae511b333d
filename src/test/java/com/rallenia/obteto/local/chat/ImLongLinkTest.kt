package com.rallenia.obteto.local.chat

import com.md.im.transport.protocol.MdImBody
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The IM client on the long link of the IM server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImLongLinkTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    /** A text whose send fails (lost on the way, no answer) is reported failed and sent again by the app. */
    @Test
    fun aFailedSendIsResent() {
        ImHost.startApp()
        ImHost.awaitLogin()
        ImHost.im.loseNextFrom(ME)

        var failure: IMClient.ErrorCode? = null
        ChatServiceManager.getInstance().sendMessage(
            Conversation.ConversationType.PRIVATE, PEER, TextMessage.obtain("again"), null, null,
            object : ICallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) = fail("a lost message was reported sent")
                override fun onError(message: Message, e: IMClient.ErrorCode) { failure = e }
            })
        TestApp.awaitUntil("the send fails", 60_000) { failure != null }
        assertEquals(IMClient.ErrorCode.BIZ_ERROR_CONNECTING, failure)
        TestApp.awaitUntil("the resent text arrives", 20_000) {
            ImHost.im.inbox(PEER).any { MdImBody.MsgText.parseFrom(it.body).content == "again" }
        }
        assertEquals(1, ImHost.im.inbox(PEER).size)
    }
}
