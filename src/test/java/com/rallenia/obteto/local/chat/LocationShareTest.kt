package com.rallenia.obteto.local.chat

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.entity.LocationRequestMessage
import com.rallenia.obteto.local.chat.entity.LocationResultMessage
import com.rallenia.obteto.local.chat.ui.LocationCheckActivity
import com.rallenia.obteto.local.chat.ui.fragment.SpaceConversationFragment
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The chat host with a friend's map invitation: the answer page its row opens. */
private object Invitation {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
    }

    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    lateinit var chat: SpaceConversationFragment

    fun open(): LocationCheckActivity {
        ImHost.startApp()
        ImHost.awaitFriend()
        chat = ImHost.openChat()
        // The friend's app sends the invitation as any custom message: its tag and its JSON (a 24-hour request).
        ImHost.im.send(PEER, ME, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(MdImConstant.MsgType.CUSTOM_VALUE)
            .setBody(MdImBody.MsgCustom.newBuilder().setBizType("ZL:MapPermission").setData("{\"permission_type\":\"0\"}").build().toByteString()))
        val row = ImHost.row<LocationRequestMessage>(chat)
        assertEquals(app.getString(R.string.apply_open_each_other_location), row.findViewById<TextView>(R.id.rc_location_hint)!!.text.toString())
        // The row names the friend who sent it, by the friend list's nickname.
        assertEquals(app.getString(R.string.someone_send_map_invitation_to_you, "Peer"), row.findViewById<TextView>(R.id.rc_location_top_hint)!!.text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.rc_location_result_layout)!!.visibility)
        tap(row.findViewById(R.id.rc_location_result_image)!!)
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(LocationCheckActivity::class.java.name, answer?.component?.className)
        return ImHost.start(Robolectric.buildActivity(LocationCheckActivity::class.java, answer))
    }

    /** The location results the friend has received. */
    fun results() = ImHost.im.inbox(PEER).filter { it.mType == 1042 }.map { MdImBody.MsgCustom.parseFrom(it.body) }
        .filter { it.bizType == "ZL:MapSystemText" }
}

/**
 * Live location sharing, A's form: a friend's map invitation (LocationRequestMessage, "ZL:MapPermission")
 * reaches the signed-in user's 1:1 chat, its row (LocationRequestProvider) asks to open each other's location, and a tap
 * on its picture opens the answer page (LocationCheckActivity, click -11 of MessageViewModel). An accept goes back to
 * the friend as a location result ("ZL:MapSystemText", handle status 1), and shows in the chat as a notice row; a
 * refusal goes to no one.
 */
@RunWith(RobolectricTestRunner::class)
class LocationShareTest {

    @Before
    fun setUp() = Invitation.setUp()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun acceptingAFriendsMapInvitationAnswersTheFriend() {
        val answer = Invitation.open()
        Invitation.tap(answer.findViewById(R.id.btn_accept)!!)
        assertTrue(answer.isFinishing)
        TestApp.awaitUntil("the answer reaches the friend", 20_000) { Invitation.results().isNotEmpty() }
        assertEquals("1", LocationResultMessage(Invitation.results().single().data.toByteArray()).handleStatus)
        // The sent answer shows in the chat as a notice row (LocationResultMessageItemProvider's).
        assertNotNull(ImHost.row<LocationResultMessage>(Invitation.chat).findViewById<TextView>(R.id.rc_result_msg))
    }
}

/** Location sharing's other branch: a refusal goes to no one (IMCenter.sendLocationResult only stores it in this chat). */
@RunWith(RobolectricTestRunner::class)
class LocationShareRefusedTest {

    @Before
    fun setUp() = Invitation.setUp()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aRefusalGoesToNoOne() {
        val answer = Invitation.open()
        Invitation.tap(answer.findViewById(R.id.btn_reject)!!)
        assertTrue(answer.isFinishing)
        TestApp.idle(3_000)
        assertTrue("a refusal went to the friend", Invitation.results().isEmpty())
    }
}
