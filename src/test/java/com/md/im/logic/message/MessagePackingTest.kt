package com.md.im.logic.message

import com.google.protobuf.ByteString
import com.md.im.logic.ImTestEnv
import com.md.im.logic.message.model.db.chatmodels.ChatDBModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImMsg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A chat message packed into the protocol's Message and unpacked on the other side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagePackingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ImTestEnv.start(context)

    @After
    fun tearDown() = ImTestEnv.stop()

    @Test
    fun sentTextMessagePacksAndUnpacksToTheSameChat() {
        val outgoing = ChatDBModel().apply {
            chatWithId = "u2"
            chatType = 0
            type = 1005
            mType = IMMessageWrapper.mType_NORMAL_MSG()
            mFormat = 1001
            sid = ImTestEnv.ME
            rid = "u2"
            msgid = "m42"
            body = MdImBody.MsgText.newBuilder().setContent("hi there").build().toByteArray()
        }

        val packed = MessageParser().buildIMTaskWithChatModelWithRidsNew(outgoing).toByteArray()
        val onWire = MdImMsg.Message.parseFrom(packed)
        assertEquals(1001, onWire.appKey)
        assertEquals("US", onWire.cc)
        assertEquals(ImTestEnv.ME, onWire.sid)
        assertEquals("u2", onWire.rid)

        val unpacked = MessageParser().parseMessage(IMMessageWrapper(onWire))
        assertEquals("u2", unpacked.chatWithId)
        assertEquals("m42", unpacked.msgid)
        assertEquals(1005, unpacked.type)
        assertEquals(IMMessageWrapper.mType_NORMAL_MSG(), unpacked.mType)
        assertEquals(1001, unpacked.mFormat)
        assertEquals("hi there", (unpacked.message as MdImBody.MsgText).content)
    }

    @Test
    fun receivedMessageUnpacksWithTheSenderAsChatPartner() {
        val incoming = ImTestEnv.textFrom("u7", "m9", "hello", 7_000).toBuilder()
            .setBody(ByteString.copyFrom(MdImBody.MsgText.newBuilder().setContent("hello").build().toByteArray()))
            .build()

        val unpacked = MessageParser().parseMessage(IMMessageWrapper(MdImMsg.Message.parseFrom(incoming.toByteArray())))

        assertEquals("u7", unpacked.chatWithId)
        assertEquals(7_000L, unpacked.receiveTime)
        assertEquals("hello", (unpacked.message as MdImBody.MsgText).content)
    }
}
