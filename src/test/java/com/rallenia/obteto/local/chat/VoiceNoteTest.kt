package com.rallenia.obteto.local.chat

import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.EditorEndpoints
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.md.message.HQVoiceMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A voice note in the 1:1 chat. The chat's voice button opens the voice board; a press on it records
 * (the host's microphone: ShadowMicrophone) and its release sends the recording, uploaded to the backend's object
 * storage, as a voice message to the other user; the chat shows it in the voice row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMicrophone::class])
class VoiceNoteTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = ImHost.stop()

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        TestApp.idle()
    }

    @Test
    fun recordsAVoiceNoteAndSendsIt() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val fragment = ImHost.openChat()
        val chat = fragment.requireActivity()
        TestApp.idle(300)

        touch(chat.findViewById(R.id.input_panel_voice), MotionEvent.ACTION_DOWN)
        val board: View? = chat.findViewById(R.id.voice_input)
        assertNotNull("the voice board opened", board)
        touch(board!!, MotionEvent.ACTION_DOWN)
        Thread.sleep(1_300) // the recorder keeps a recording of a second or more (its clock is the wall clock)
        touch(board, MotionEvent.ACTION_UP)

        TestApp.awaitUntil("the voice note reaches the other user", 30_000) { ImHost.im.inbox(PEER).any { it.mFormat == 1005 } }
        val voice = MdImBody.MsgAudio.parseFrom(ImHost.im.inbox(PEER).single { it.mFormat == 1005 }.body)
        assertEquals(1L, voice.duration)
        val stored = EditorEndpoints.files.entries.single { it.key.startsWith("im-audio/") }
        assertTrue(voice.origUrl, voice.origUrl.endsWith(stored.key))
        assertArrayEquals(ShadowMicrophone.RECORDED, stored.value)

        // The chat's list holds the sent note, and its row is the voice row with the note's length.
        TestApp.awaitUntil("the note shows") { fragment.mAdapter.data.any { it.content is HQVoiceMessage } }
        val adapter = fragment.mAdapter
        val position = adapter.data.indexOfFirst { it.content is HQVoiceMessage } + adapter.headerCount
        val row = adapter.onCreateViewHolder(fragment.mListView, adapter.getItemViewType(position))
        adapter.onBindViewHolder(row, position)
        assertEquals("1\"", row.itemView.findViewById<TextView>(R.id.rc_duration).text.toString())
    }
}
