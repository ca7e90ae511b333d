package com.rallenia.obteto.local.chat.ui.group

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ChatUiEndpoints
import backend.ProfileEndpoints
import com.md.im.transport.protocol.MdImBody
import com.md.im.transport.protocol.MdImConstant
import com.md.im.transport.protocol.MdImMsg
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.entity.GroupInviteCardMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * A friend's group invitation ("ZL:GroupInviteCard") shows in the 1:1 chat as its card row
 * (GroupInviteCardProvider), naming the friend; a tap on the card opens the invitation's detail page (GroupInviteDetailActivity), which
 * shows the invitation the server holds, and an ignore answers the server and closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class GroupInviteTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        ProfileEndpoints.followAs(ME, PEER, "1")
        ProfileEndpoints.followAs(PEER, ME, "1")
    }

    @After
    fun tearDown() = ImHost.stop()

    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(view.performClick())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInvitationRowOpensItsDetailAndAnIgnoreAnswersTheServer() {
        ImHost.startApp()
        ImHost.awaitFriend()
        val chat = ImHost.openChat()
        val invite = ChatUiEndpoints.invite("g-1", PEER, 1, ME)
        val card = "{\"invite_id\":\"${invite.id}\",\"group_id\":\"g-1\",\"group_name\":\"Hikers\",\"invite_time\":${invite.createTime}}"
        ImHost.im.send(PEER, ME, MdImMsg.Message.newBuilder().setType(MdImConstant.Type.SINGLE_CHAT_VALUE).setMType(MdImConstant.MsgType.CUSTOM_VALUE)
            .setBody(MdImBody.MsgCustom.newBuilder().setBizType("ZL:GroupInviteCard").setData(card).build().toByteString()))

        val row = ImHost.row<GroupInviteCardMessage>(chat)
        assertEquals("Hikers", row.findViewById<TextView>(R.id.rc_group_name)!!.text.toString())
        // The card names the friend who sent it, by the friend list's nickname.
        assertEquals(app.getString(R.string.someone_send_group_invitation_to_you, "Peer"), row.findViewById<TextView>(R.id.rc_group_invite_top_hint)!!.text.toString())
        tap(row.findViewById(R.id.rc_group_invite_card)!!)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(GroupInviteDetailActivity::class.java.name, open?.component?.className)
        val page = ImHost.start(Robolectric.buildActivity(GroupInviteDetailActivity::class.java, open))

        // The page shows the server's invitation: a creation invitation of the friend and the signed-in user.
        val members = page.findViewById<RecyclerView>(R.id.rv_member_list)!!
        TestApp.awaitUntil("the invitation's member rows drawn", 20_000) { members.childCount == 2 }
        assertEquals(app.getString(R.string.string_group_create_invite), page.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
        tap(page.findViewById(R.id.btn_ignore)!!)
        TestApp.awaitUntil("the ignore is answered", 20_000) { page.isFinishing }
        assertEquals(2, invite.answers[ME])
    }
}
