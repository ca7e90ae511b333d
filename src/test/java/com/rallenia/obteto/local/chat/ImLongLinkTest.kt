package com.rallenia.obteto.local.chat

import com.md.im.logic.login.IMCommonManager
import com.md.im.transport.protocol.MdImBody
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 16: the IM client on the long link of the IM server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ImLongLinkTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun logsInSendsAndShowsThePushedReply() {
        ImHost.startApp()
        ImHost.waitFor("IM login") { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }

        var sent: Message? = null
        ChatServiceManager.getInstance().sendMessage(
            Conversation.ConversationType.PRIVATE, PEER, TextMessage.obtain("hello"), null, null,
            object : ICallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) { sent = message }
                override fun onError(message: Message, e: IMClient.ErrorCode) = fail("send failed: $e")
            })
        ImHost.waitFor("send acknowledged") { sent != null }
        val delivered = ImHost.im.inbox(PEER).single()
        assertEquals(ME, delivered.sid)
        assertEquals("hello", MdImBody.MsgText.parseFrom(delivered.body).content)

        val received = mutableListOf<Message>()
        ChatServiceManager.getInstance().addOnReceiveMessageListener(object : IMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(message: Message, left: Int, hasPackage: Boolean, isOffline: Boolean): Boolean {
                received += message
                return true
            }
        })
        ImHost.im.sendText(PEER, ME, "hi back")
        ImHost.waitFor("pushed reply") { received.any { (it.content as? TextMessage)?.content == "hi back" } }
        assertEquals(PEER, received.last().senderUserId)
    }

    /** A text whose send fails (lost on the way, no answer) is reported failed and sent again by the app. */
    @Test
    fun aFailedSendIsResent() {
        ImHost.startApp()
        ImHost.waitFor("IM login") { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }
        ImHost.im.loseNextFrom(ME)

        var failure: IMClient.ErrorCode? = null
        ChatServiceManager.getInstance().sendMessage(
            Conversation.ConversationType.PRIVATE, PEER, TextMessage.obtain("again"), null, null,
            object : ICallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) = fail("a lost message was reported sent")
                override fun onError(message: Message, e: IMClient.ErrorCode) { failure = e }
            })
        ImHost.waitFor("the send fails", seconds = 30) { failure != null }
        assertEquals(IMClient.ErrorCode.BIZ_ERROR_CONNECTING, failure)
        ImHost.waitFor("the resent text arrives") {
            ImHost.im.inbox(PEER).any { MdImBody.MsgText.parseFrom(it.body).content == "again" }
        }
        assertEquals(1, ImHost.im.inbox(PEER).size)
    }
}
