package com.md.im.logic.store

import com.md.im.logic.ImTestEnv
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.message.model.db.chatmodels.ChatDBModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The conversation list: newest conversation first, unread counts from unread messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationListTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = ImTestEnv.start(context)

    @After
    fun tearDown() = ImTestEnv.stop()

    private fun conversation(chatWithId: String, receiveTime: Long) = ChatListModel().apply {
        this.chatWithId = chatWithId
        this.chatType = 0
        this.receiveTime = receiveTime
    }

    private fun message(chatWithId: String, msgId: String, readFlag: Int) = ChatDBModel().apply {
        this.chatWithId = chatWithId
        this.chatType = 0
        this.sid = chatWithId
        this.msgid = msgId
        this.readFlag = readFlag
        this.receiveTime = 1_000
    }

    /** Runs a store call that answers on its pool thread and returns what it answered. */
    private fun <T> answer(call: (ResultCallback<T>) -> Unit): T? {
        val done = CountDownLatch(1)
        var result: T? = null
        call(object : ResultCallback<T>() {
            override fun onSuccess(data: T) {
                result = data
                done.countDown()
            }

            override fun onFail(errorCode: String?, errorMsg: String?) = done.countDown()
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result
    }

    @Test
    fun conversationsAreListedNewestFirst() {
        val db = ChatDBHelper.getInstance(context)
        db.insertChatListModel(conversation("u1", 1_000))
        db.insertChatListModel(conversation("u2", 3_000))
        db.insertChatListModel(conversation("u3", 2_000))

        assertEquals(listOf("u2", "u3", "u1"), db.queryChatListModels().map { it.chatWithId })
    }

    @Test
    fun unreadCountFollowsUnreadMessagesAndClearsToZero() {
        val db = ChatDBHelper.getInstance(context)
        val dbHelper = DBHelper.provider.getInstance(context)
        db.insertChatListModel(conversation("u1", 1_000))
        db.insertChatDBModel(message("u1", "a", 0))
        db.insertChatDBModel(message("u1", "b", 0))
        db.insertChatDBModel(message("u1", "c", 1))
        db.insertChatDBModel(message("u2", "d", 0))

        dbHelper.updateBadge("u1", 0)
        assertEquals(2, dbHelper.getBadge("u1", 0))
        assertEquals(2, dbHelper.queryChatListModel("u1", 0)!!.badge)

        db.clearBadge("u1", 0)
        assertEquals(0, dbHelper.getBadge("u1", 0))
        assertEquals(0, dbHelper.queryChatListModel("u1", 0)!!.badge)
        assertEquals(1, dbHelper.getBadge("u2", 0))
    }

    @Test
    fun totalUnreadLeavesOutMutedConversations() {
        val db = ChatDBHelper.getInstance(context)
        val dbHelper = DBHelper.provider.getInstance(context)
        db.insertChatListModel(conversation("u1", 1_000))
        db.insertChatListModel(conversation("u2", 2_000).apply { mute = 1 })
        db.insertChatDBModel(message("u1", "a", 0))
        db.insertChatDBModel(message("u1", "b", 0))
        db.insertChatDBModel(message("u2", "c", 0))
        dbHelper.updateBadge("u1", 0)
        dbHelper.updateBadge("u2", 0)

        assertEquals(2, db.getBadge())
    }

    @Test
    fun conversationWhoseLastTagIsRemovedIsUntaggedAgain() {
        val db = ChatDBHelper.getInstance(context)
        db.insertChatListModel(conversation("u1", 1_000).apply { badge = 2 })
        answer<Boolean> { db.addChatListTag("7", "u1", 0, it) }
        answer<Boolean> { db.removeChatListTag("7", "u1", 0, it) }

        assertEquals(listOf("u1"), db.queryChatListModels(0L, "", 0L, 0, null)!!.map { it.chatWithId })
        assertEquals(2, answer<Int> { db.getBadge(arrayOf(0), "", it) })
    }
}
