package com.rallenia.obteto.local.chat

import android.Manifest
import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.CallEndpoints
import backend.ProfileEndpoints
import com.google.protobuf.Message
import com.md.im.eh.proto.ObtetoImBody
import com.obteto.base.proto.ApiResultResponse
import com.obteto.im.proto.api.IMVoicecallHangUp
import com.obteto.im.proto.api.IMVoicecallInvite
import com.obteto.im.proto.api.IMVoicecallInviteAccept
import com.obteto.im.proto.api.IMVoicecallInviteReject
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.ui.VoiceCallActivity
import com.rallenia.obteto.local.floatcall.CallMessageType
import com.rallenia.obteto.local.floatcall.FloatInfo
import com.rallenia.obteto.local.floatcall.FloatingWindowManager
import com.rallenia.obteto.local.floatcall.FloatingWindowState
import com.rallenia.obteto.startup.AutoInitManager
import com.whyrtc.trtc.TRTCCloud
import com.whyrtc.trtc.TRTCCloudListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService
import java.net.HttpURLConnection
import java.net.URL

/** The voice-call tests' host: two friends, the caller signed in with the microphone allowed, the RTC room's events. */
object CallHost {
    private const val PEER_COOKIE = "peer-session-cookie"
    val app: Application get() = ApplicationProvider.getApplicationContext()
    val rtc = mutableListOf<String>()

    fun start() {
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

    /** The other party's request to the voice-call endpoints, as its app sends it; the result code. */
    fun asPeer(action: String, request: Message): Int {
        val http = URL("${ImHost.backend.baseUrl()}/obteto-im-hub/api/v2/voicecall/$action").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Cookie", PEER_COOKIE)
        http.setRequestProperty("Content-Type", "application/x-protobuf")
        http.outputStream.use { it.write(request.toByteArray()) }
        return http.inputStream.use { ApiResultResponse.Result.parseFrom(it).code }
    }

    /** From the 1:1 chat with the other user, its call button: the call page it opens and the call it places. */
    fun placeCall(): Pair<VoiceCallActivity, CallEndpoints.Call> {
        ImHost.startApp()
        ImHost.awaitFriend()
        val chat = ImHost.openChat().requireActivity()
        // The button takes no second tap within 500 ms of the clock's start.
        TestApp.idle(600)
        chat.findViewById<View>(R.id.tvChatCall).performClick()
        val page = TestApp.await(10_000) {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == VoiceCallActivity::class.java.name }
        }
        assertNotNull("the call page is opened", page)
        val screen = ImHost.start(Robolectric.buildActivity(VoiceCallActivity::class.java, page))
        // The page invites the other user: the server holds the ringing call and signals the invite to that user.
        val call = TestApp.await(20_000) { CallEndpoints.CALLS.values.singleOrNull { it.caller == ME && it.callee == PEER } }
        assertNotNull("the invite", call)
        TestApp.awaitUntil("the invite signal reaches the other user", 10_000) {
            ImHost.im.inbox(PEER).any { it.mType == 26 && ObtetoImBody.Voicecall.parseFrom(it.body).code == CallMessageType.CALL_INITIATED.code }
        }
        TestApp.awaitUntil("the page holds the call id", 10_000) {
            FloatingWindowManager.getInstance(app).currentVoiceCallIdValue == call!!.id
        }
        return screen to call!!
    }
}

/**
 * A voice call placed from the 1:1 chat's call button; the other party's answer puts the call
 * screen in the call (the RTC stand-in's room entered) and its hang-up closes the screen and leaves the room.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest {
    @Before
    fun setUp() = CallHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun callAnsweredThenHungUpByTheOtherParty() {
        val (screen, call) = CallHost.placeCall()
        val app = CallHost.app

        assertEquals(1, CallHost.asPeer("invite_accept", IMVoicecallInviteAccept.Request.newBuilder().setVoicecallId(call.id).build()))
        TestApp.awaitUntil("in call", 20_000) {
            FloatingWindowManager.getInstance(app).currentStateValue == FloatingWindowState.IN_CALL && "enter" in CallHost.rtc
        }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.inCallControlView).visibility)

        assertEquals(1, CallHost.asPeer("hang_up", IMVoicecallHangUp.Request.newBuilder().setVoicecallId(call.id).build()))
        TestApp.awaitUntil("the call page closes", 20_000) { screen.isFinishing && "exit" in CallHost.rtc }
        assertEquals("ended", call.state)
    }
}

/** The voice call's other branch: the other party rejects the call; the page closes and no RTC room is entered. */
@RunWith(RobolectricTestRunner::class)
class VoiceCallRejectedTest {
    @Before
    fun setUp() = CallHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aRejectedCallClosesThePage() {
        val (screen, call) = CallHost.placeCall()

        assertEquals(1, CallHost.asPeer("invite_reject", IMVoicecallInviteReject.Request.newBuilder().setVoicecallId(call.id).build()))
        TestApp.awaitUntil("the call page closes", 20_000) { screen.isFinishing }
        assertFalse("enter" in CallHost.rtc)
        assertEquals("ended", call.state)
    }
}

/**
 * The voice call's incoming side: a call that reaches the user through a push (its route carries from_push 1)
 * opens the call page once the server confirms that the call still rings.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCallFromPushTest {
    @Before
    fun setUp() = CallHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aPushedCallOpensTheCallPage() {
        val app = CallHost.app
        AutoInitManager.onPrivateAgree(app)
        // The other user calls; the app knows the call's id (its IM client takes it from the invite signal) when the
        // push's route arrives.
        assertEquals(1, CallHost.asPeer("invite", IMVoicecallInvite.Request.newBuilder().setPeerUid(ME).build()))
        val call = CallEndpoints.CALLS.values.single { it.caller == PEER && it.callee == ME }
        FloatingWindowManager.getInstance(app).currentVoiceCallIdValue = call.id
        PageRouterService.openPage("voice_call_page", JSONObject().put("peer_uid", PEER).put("name", "Peer").put("from_push", 1))

        val page = TestApp.await(10_000) {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == VoiceCallActivity::class.java.name }
        }
        assertNotNull("the call page is opened", page)
        assertEquals(PEER, page!!.getParcelableExtra<FloatInfo>("float_call_info")?.peerUid)
    }
}
