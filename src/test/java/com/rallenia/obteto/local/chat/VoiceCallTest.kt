package com.rallenia.obteto.local.chat

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.CallEndpoints
import backend.ProfileEndpoints
import com.google.protobuf.Message
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.login.IMCommonManager
import com.md.imlib.model.Conversation
import com.obteto.base.proto.ApiResultResponse
import com.obteto.im.proto.api.IMVoicecallHangUp
import com.obteto.im.proto.api.IMVoicecallInviteAccept
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.ui.SpaceChatActivity
import com.rallenia.obteto.local.chat.ui.VoiceCallActivity
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.FloatingWindowState
import com.whyrtc.trtc.TRTCCloud
import com.whyrtc.trtc.TRTCCloudListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.friend.friendRelationManager
import java.net.HttpURLConnection
import java.net.URL

/**
 * Issue 16, job 5: a voice call placed from the 1:1 chat's call button; the other party's answer puts the call
 * screen in the call (the RTC stand-in's room entered) and its hang-up closes the screen and leaves the room.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val rtc = mutableListOf<String>()

    @Before
    fun setUp() {
        ImHost.start()
        ImHost.backend.sessions[PEER_COOKIE] = PEER
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        TRTCCloud.sharedInstance(app).addListener(object : TRTCCloudListener() {
            override fun onEnterRoom(result: Long) { rtc += "enter" }
            override fun onExitRoom(reason: Int) { rtc += "exit" }
        })
    }

    @After
    fun tearDown() = ImHost.stop()

    /** The other party's request to the voice-call endpoints, as its app sends it; the result code. */
    private fun asPeer(action: String, request: Message): Int {
        val http = URL("${ImHost.backend.baseUrl()}/obteto-im-hub/api/v2/voicecall/$action").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Cookie", PEER_COOKIE)
        http.setRequestProperty("Content-Type", "application/x-protobuf")
        http.outputStream.use { it.write(request.toByteArray()) }
        return http.inputStream.use { ApiResultResponse.Result.parseFrom(it).code }
    }

    @Test
    fun callAnsweredThenHungUpByTheOtherParty() {
        ImHost.startApp()
        TestApp.awaitUntil("IM login", 20_000) { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }
        friendRelationManager.getAllFriend(true)
        TestApp.awaitUntil("the friend", 20_000) { friendRelationManager.isFriend(PEER) }
        val open = Intent(app, SpaceChatActivity::class.java)
            .putExtra("targetId", PEER)
            .putExtra("conversationType", Conversation.ConversationType.PRIVATE.getName())
        val chat = ImHost.start(Robolectric.buildActivity(SpaceChatActivity::class.java, open))

        // The chat's call button: the voice_call_page route opens the call page.
        chat.findViewById<View>(R.id.tvChatCall).performClick()
        val page = TestApp.await(10_000) {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == VoiceCallActivity::class.java.name }
        }
        assertNotNull("the call page is opened", page)
        val screen = ImHost.start(Robolectric.buildActivity(VoiceCallActivity::class.java, page))

        // The page invites the other user: the server holds the ringing call and signals the invite to the other user.
        val call = TestApp.await(20_000) {
            CallEndpoints.CALLS.values.singleOrNull { it.caller == ME && it.callee == PEER }
        }!!
        TestApp.awaitUntil("the invite signal reaches the other user", 10_000) {
            ImHost.im.inbox(PEER).any { it.mType == 26 && ObtetoImBody.Voicecall.parseFrom(it.body).code == 1001 }
        }
        TestApp.awaitUntil("the page holds the call id", 10_000) {
            FloatingWindowManager.getInstance(app).currentVoiceCallIdValue == call.id
        }

        // The other user answers: the page is in the call, and the RTC room is entered.
        assertEquals(1, asPeer("invite_accept", IMVoicecallInviteAccept.Request.newBuilder().setVoicecallId(call.id).build()))
        TestApp.awaitUntil("in call", 20_000) {
            FloatingWindowManager.getInstance(app).currentStateValue == FloatingWindowState.IN_CALL && "enter" in rtc
        }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.inCallControlView).visibility)

        // The other user hangs up: the page ends the call, leaves the room and closes.
        assertEquals(1, asPeer("hang_up", IMVoicecallHangUp.Request.newBuilder().setVoicecallId(call.id).build()))
        TestApp.awaitUntil("the call page closes", 20_000) { screen.isFinishing && "exit" in rtc }
        assertTrue(FloatingWindowManager.getInstance(app).currentStateValue != FloatingWindowState.IN_CALL)
        assertEquals("ended", call.state)
    }

    private companion object {
        const val PEER_COOKIE = "peer-session-cookie"
    }
}
