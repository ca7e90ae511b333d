package com.rallenia.obteto.local.chat

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.md.im.logic.login.IMCommonManager
import com.md.im.transport.protocol.MdImBody
import com.md.imlib.model.Conversation
import com.md.message.TextMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.ui.SpaceChatActivity
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 16, job 2: the 1:1 chat sends a typed text and shows the other user's pushed reply. */
@RunWith(RobolectricTestRunner::class)
class SpaceChatScreenTest {

    @Before
    fun setUp() = ImHost.start()

    @After
    fun tearDown() = ImHost.stop()

    /** The texts of the messages the chat's list holds, oldest first. */
    private fun shownTexts(chat: SpaceChatActivity): List<String> {
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<SpaceConversationFragment>().single()
        return fragment.mAdapter.data.mapNotNull { (it.content as? TextMessage)?.content }
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun sendsATextAndShowsTheReply() {
        ImHost.startApp()
        ImHost.waitFor("IM login") { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val open = Intent(app, SpaceChatActivity::class.java)
            .putExtra("targetId", PEER)
            .putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName())
        val chat = ImHost.start(Robolectric.buildActivity(SpaceChatActivity::class.java, open))

        chat.findViewById<EditText>(R.id.edit_btn).setText("hello there")
        tap(chat.findViewById(R.id.input_panel_send_btn))
        ImHost.waitFor("the text reaches the other user") {
            ImHost.im.inbox(PEER).any { MdImBody.MsgText.parseFrom(it.body).content == "hello there" }
        }

        ImHost.im.sendText(PEER, ME, "hi back")
        ImHost.waitFor("the reply shows") { shownTexts(chat) == listOf("hello there", "hi back") }
    }
}
