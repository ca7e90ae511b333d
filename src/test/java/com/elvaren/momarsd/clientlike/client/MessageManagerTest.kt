package com.elvaren.momarsd.clientlike.client

import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.MessageCtrlFlag
import com.elvaren.momarsd.clientlike.model.message.CmdMessage
import com.elvaren.momarsd.clientlike.model.message.MessageContent
import com.elvaren.momarsd.clientlike.model.message.TextMessage
import com.elvaren.momarsd.clientlike.model.message.TextPersistedMessage
import com.elvaren.momarsd.clientlike.model.message.UnknownMessage
import com.elvaren.momarsd.momars_remote_message.MomarsRemote
import com.elvaren.momarsd.momars_remote_message.msgData
import com.elvaren.momarsd.momars_remote_message.msgHeader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B's IM layer (com/elvaren): a message content goes out as Momars protocol bytes and is read back by MessageManager. */
@RunWith(RobolectricTestRunner::class)
class MessageManagerTest {

    @Before
    fun register() {
        MessageManager.registerMessageContent(listOf(TextMessage::class.java, TextPersistedMessage::class.java, CmdMessage::class.java))
    }

    /** Sends [content] as the header and body the wrapper builds (MsgData on the wire) and reads it back. */
    private fun roundTrip(content: MessageContent, conv: ConversationType, at: List<String> = emptyList()): MessageContent {
        val wire = msgData {
            header = msgHeader {
                type = if (conv == ConversationType.Group) MomarsRemote.MsgType.MSGTYPE_GROUP else MomarsRemote.MsgType.MSGTYPE_DIRECTMSG
                proto = content.getProto(conv)
                fromUserId = "u1"
                toUserId = "u2"
                isCount = content.isCount(conv)
                isPersisted = content.isPersisted(conv)
                atControl = MomarsRemote.AtControl.newBuilder().addAllAtUserId(at).build()
            }
            data = content.encode(conv)!!
        }.toByteArray()
        val received = MomarsRemote.MsgData.parseFrom(wire)
        return MessageManager.parseMessageContentFromByteString(
            received.header, received.data, null, MessageCtrlFlag.obtain(received.header.isCount, received.header.isPersisted)
        )
    }

    @Test
    fun groupTextComesBackAsTheTextWithItsMentions() {
        val got = roundTrip(TextMessage().apply { content = "hello"; extra = "{\"k\":1}" }, ConversationType.Group, listOf("u2", "u3"))
        assertEquals(TextMessage::class.java, got.javaClass)
        got as TextMessage
        assertEquals("hello", got.content)
        assertEquals("{\"k\":1}", got.extra)
        assertEquals(listOf("u2", "u3"), got.mentionedInfo!!.mentionedUserIdList)
    }

    /** Text and persisted text share type and proto (0-17); the header's count/persist flags pick the content class. */
    @Test
    fun theControlFlagsTellPersistedTextFromText() {
        val got = roundTrip(TextPersistedMessage().apply { content = "kept" }, ConversationType.Private)
        assertEquals(TextPersistedMessage::class.java, got.javaClass)
        assertEquals("kept", (got as TextMessage).content)
    }

    /** A persisted text handed on in a Parcel (between components) comes back as a persisted text. */
    @Test
    fun aPersistedTextKeepsItsTypeThroughAParcel() {
        val parcel = android.os.Parcel.obtain()
        parcel.writeParcelable(TextPersistedMessage().apply { content = "kept"; extra = "x" }, 0)
        parcel.setDataPosition(0)
        val got = parcel.readParcelable<MessageContent>(MessageContent::class.java.classLoader)!!
        parcel.recycle()
        assertEquals(TextPersistedMessage::class.java, got.javaClass)
        assertEquals("kept", (got as TextMessage).content)
        assertEquals("x", got.extra)
    }

    @Test
    fun aProtoNoContentRegisteredReadsAsUnknown() {
        val header = msgHeader { type = MomarsRemote.MsgType.MSGTYPE_DIRECTMSG; proto = 99 }
        val got = MessageManager.parseMessageContentFromByteString(header, com.google.protobuf.ByteString.EMPTY)
        assertTrue(got is UnknownMessage)
        assertEquals(99, (got as UnknownMessage).proto)
    }
}
