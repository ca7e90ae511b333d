package com.rallenia.obteto.local.chat

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.CallEndpoints
import backend.ProfileEndpoints
import com.md.im.logic.login.IMCommonManager
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.ImHost.PEER
import com.rallenia.obteto.local.chat.entity.SoulmateMatchMessage
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateActivity
import com.rallenia.obteto.local.chat.ui.soulmate.SoulmateFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Issue 16, job 6: soulmate matching. The Qupid chat's match button starts a match; the server counts it and
 * sends the matched user, whose card shows in the chat, and the button counts one match less.
 */
@RunWith(RobolectricTestRunner::class)
class SoulmateMatchTest {

    @Before
    fun setUp() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer", OTHER to "Third").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        // A user already followed is no match: the match picks the other one.
        ProfileEndpoints.followAs(ME, PEER, "1")
    }

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aMatchShowsTheMatchedUserAndCountsDown() {
        ImHost.startApp()
        TestApp.awaitUntil("IM login", 20_000) { IMCommonManager.isLoginSuccess && ImHost.im.isOnline(ME) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As the Qupid questions page opens it.
        val open = Intent(app, SoulmateActivity::class.java).putExtra("targetId", SoulmateActivity.SOULMATE_ID)
        val page = ImHost.start(Robolectric.buildActivity(SoulmateActivity::class.java, open))

        val matchTimes = { page.findViewById<TextView?>(R.id.tvMatchTimes)?.text?.toString() }
        TestApp.awaitUntil("the match button with the day's matches", 20_000) { matchTimes() == "Match 3" }
        (page.findViewById<View>(R.id.tvMatchTimes).parent.parent as View).performClick()

        val fragment = page.supportFragmentManager.fragments.filterIsInstance<SoulmateFragment>().single()
        val card = TestApp.await(20_000) {
            fragment.mAdapter.data.mapNotNull { it.content as? SoulmateMatchMessage }.firstOrNull()
        }
        assertEquals(OTHER, card?.uid)
        assertEquals(true, card?.isMatchSuccess)
        TestApp.awaitUntil("one match less", 10_000) { matchTimes() == "Match 2" }
        assertEquals(listOf(OTHER), CallEndpoints.MATCHES[ME]?.matched)
    }

    private companion object {
        const val OTHER = "10003"
    }
}
