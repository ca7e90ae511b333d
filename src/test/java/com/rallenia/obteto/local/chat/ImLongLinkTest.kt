package com.rallenia.obteto.local.chat

import com.md.im.transport.protocol.MdImBody
import com.md.imlib.ICallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.ImageMessage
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

/** The IM client on the long link: a picture sent to chosen users. */
@RunWith(RobolectricTestRunner::class)
class ImDirectionalPictureTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    /** A picture already uploaded, sent to the chosen users only, goes out and is reported sent. */
    @Test
    fun aDirectionalPictureIsSent() {
        ImHost.startApp()
        ImHost.awaitLogin()

        val picture = ImageMessage.obtain().apply { mediaUrl = android.net.Uri.parse("https://127.0.0.1/pic/one.jpg") }
        var sent = false
        ChatServiceManager.getInstance().sendDirectionalMediaMessage(
            Message.obtain(PEER, Conversation.ConversationType.PRIVATE, picture), arrayOf(PEER), null, null,
            object : ICallback.ISendMediaMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) { sent = true }
                override fun onError(message: Message, e: IMClient.ErrorCode) = fail("the picture failed: $e")
                override fun onProgress(message: Message, progress: Int) {}
                override fun onCanceled(message: Message) = fail("the picture was canceled")
            })
        TestApp.awaitUntil("the picture reaches the other user", 20_000) {
            ImHost.im.inbox(PEER).any { it.mFormat == 1003 && MdImBody.MsgPic.parseFrom(it.body).origUrl == "https://127.0.0.1/pic/one.jpg" }
        }
        TestApp.awaitUntil("the send is reported") { sent }
    }
}

/** The IM client on the long link: a text sent to chosen users. */
@RunWith(RobolectricTestRunner::class)
class ImDirectionalTextTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    /** A text sent to the chosen users only (as a poke or a WhatsUp goes) reaches them and is reported sent. */
    @Test
    fun aDirectionalTextIsSent() {
        ImHost.startApp()
        ImHost.awaitLogin()

        var sent = false
        ChatServiceManager.getInstance().sendDirectionalMessage(
            Conversation.ConversationType.PRIVATE, PEER, TextMessage.obtain("only you"), arrayOf(PEER), "", "",
            object : ICallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) { sent = true }
                override fun onError(message: Message, e: IMClient.ErrorCode) = fail("the text failed: $e")
            })
        TestApp.awaitUntil("the text reaches the other user", 20_000) {
            ImHost.im.inbox(PEER).any { MdImBody.MsgText.parseFrom(it.body).content == "only you" }
        }
        TestApp.awaitUntil("the send is reported") { sent }
    }
}
