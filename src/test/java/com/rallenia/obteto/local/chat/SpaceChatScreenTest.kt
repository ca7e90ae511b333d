package com.rallenia.obteto.local.chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.im.service.UnityCallBack
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.imhepler.IMUnityCenter
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 1:1 chat sends a typed text and shows the other user's pushed reply. */
@RunWith(RobolectricTestRunner::class)
class SpaceChatScreenTest {

    @Before
    fun setUp() {
        ImHost.start()
        // Friends: a text to a stranger first passes the sensitive-word filter, whose emoji pattern
        // (\p{Emoji}) the host's Java 17 regex lacks (Android's ICU regex has it).
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
    }

    @After
    fun tearDown() = ImHost.stop()

    /** The texts of the messages the chat's list holds, oldest first. */
    private fun shownTexts(chat: SpaceConversationFragment): List<String> =
        chat.mAdapter.data.mapNotNull { (it.content as? TextMessage)?.content }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun sendsATextAndShowsTheReply() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val conversation = ImHost.openChat()
        val chat = conversation.requireActivity()

        chat.findViewById<EditText>(R.id.edit_btn).setText("hello there")
        tap(chat.findViewById(R.id.input_panel_send_btn))
        TestApp.awaitUntil("the text reaches the other user", 20_000) {
            ImHost.im.inbox(PEER).any { MdImBody.MsgText.parseFrom(it.body).content == "hello there" }
        }

        ImHost.im.sendText(PEER, ME, "hi back")
        TestApp.awaitUntil("the reply shows", 20_000) { shownTexts(conversation) == listOf("hello there", "hi back") }

        // Unity asks for the chat's texts, then for its default history (the avatar's active actions: none here).
        fun history(objectNames: JSONArray?): JSONArray {
            var answer: String? = null
            IMUnityCenter.getInstance().getHistoryMessages(JSONObject().put("conversationType", "private").put("targetId", PEER)
                .put("objectNames", objectNames), object : UnityCallBack<Any> {
                override fun success(result: Any) { answer = result.toString() }
                override fun failed(tips: String) { answer = tips }
            })
            return JSONArray(TestApp.await { answer })
        }
        assertEquals(2, history(JSONArray().put("RC:TxtMsg")).length())
        assertEquals(0, history(null).length())
    }
}
