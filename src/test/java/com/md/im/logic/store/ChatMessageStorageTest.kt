package com.md.im.logic.store

import com.md.im.logic.ImTestEnv
import com.md.im.logic.message.model.db.chatmodels.ChatDBModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.transport.protocol.MdImBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Incoming messages are stored in the IM database and read back as they arrived. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatMessageStorageTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ImTestEnv.start(context)

    @After
    fun tearDown() = ImTestEnv.stop()

    @Test
    fun receivedMessageIsStoredAndReadBackByItsId() {
        ChatMessageSaver.getInstance(context)
            .saveChat(IMMessageWrapper(ImTestEnv.textFrom("u2", "m1", "hello", 5_000)))

        val stored = ChatDBHelper.getInstance(context).queryChatDBModel("u2", 0, "m1")

        assertNotNull(stored)
        assertEquals("u2", stored!!.chatWithId)
        assertEquals("u2", stored.sid)
        assertEquals(5_000L, stored.receiveTime)
        assertEquals(0, stored.readFlag)
        assertEquals("hello", (stored.message as MdImBody.MsgText).content)
        assertNull(ChatDBHelper.getInstance(context).queryChatDBModel("u3", 0, "m1"))
    }

    @Test
    fun sameMessageReceivedTwiceIsStoredOnce() {
        val saver = ChatMessageSaver.getInstance(context)
        saver.saveChat(IMMessageWrapper(ImTestEnv.textFrom("u2", "m1", "hello", 5_000)))
        saver.saveChat(IMMessageWrapper(ImTestEnv.textFrom("u2", "m1", "hello", 5_000)))
        saver.saveChat(IMMessageWrapper(ImTestEnv.textFrom("u2", "m2", "again", 6_000)))

        assertEquals(2, DBHelper.provider.getInstance(context).getBadge("u2", 0))
    }

    @Test
    fun messageStoredWithoutBodyDoesNotHideTheOthersInTheHistory() {
        val db = ChatDBHelper.getInstance(context)
        ChatMessageSaver.getInstance(context)
            .saveChat(IMMessageWrapper(ImTestEnv.textFrom("u2", "m1", "hello", 5_000)))
        db.insertChatDBModel(ChatDBModel().apply {
            chatWithId = "u2"
            chatType = 0
            sid = ImTestEnv.ME
            msgid = "m2"
            receiveTime = 6_000
        })

        val history = db.queryChatDBModels("u2", 0L, Long.MAX_VALUE, 20, 0)!!

        assertEquals(listOf("m2", "m1"), history.map { it.msgid })
        assertEquals("hello", (history[1].message as? MdImBody.MsgText)?.content)
    }
}
