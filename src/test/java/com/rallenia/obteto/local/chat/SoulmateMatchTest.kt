package com.rallenia.obteto.local.chat

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.CallEndpoints
import backend.ProfileEndpoints
import com.md.message.TextMessage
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

/** The soulmate tests' host: three users, the first signed in and following the second. */
object SoulmateHost {
    const val OTHER = "10003"

    fun start() {
        ImHost.start()
        ProfileEndpoints.clear()
        listOf(ME to "Me", PEER to "Peer", OTHER to "Third").forEach { (id, name) -> ProfileEndpoints.addUser(id, name) }
        // A user already followed is no match: a match picks the other one.
        ProfileEndpoints.followAs(ME, PEER, "1")
    }

    /** The Qupid chat, opened as the Qupid questions page opens it, once its match button shows [button]. */
    fun openQupidChat(button: String): SoulmateActivity {
        ImHost.startApp()
        ImHost.awaitLogin()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val open = Intent(app, SoulmateActivity::class.java).putExtra("targetId", SoulmateActivity.SOULMATE_ID)
        val page = ImHost.start(Robolectric.buildActivity(SoulmateActivity::class.java, open))
        TestApp.awaitUntil("the match button with the day's matches", 20_000) { matchButton(page) == button }
        return page
    }

    fun matchButton(page: SoulmateActivity) = page.findViewById<TextView?>(R.id.tvMatchTimes)?.text?.toString()

    fun tapMatch(page: SoulmateActivity) = (page.findViewById<View>(R.id.tvMatchTimes).parent.parent as View).performClick()

    fun chat(page: SoulmateActivity) = page.supportFragmentManager.fragments.filterIsInstance<SoulmateFragment>().single()
}

/**
 * Soulmate matching. The Qupid chat's match button starts a match; the server counts it and
 * sends the matched user, whose card shows in the chat, and the button counts one match less.
 */
@RunWith(RobolectricTestRunner::class)
class SoulmateMatchTest {
    @Before
    fun setUp() = SoulmateHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun aMatchShowsTheMatchedUserAndCountsDown() {
        val page = SoulmateHost.openQupidChat("Match 3")
        SoulmateHost.tapMatch(page)

        val card = TestApp.await(20_000) {
            SoulmateHost.chat(page).mAdapter.data.mapNotNull { it.content as? SoulmateMatchMessage }.firstOrNull()
        }
        assertEquals(SoulmateHost.OTHER, card?.uid)
        assertEquals(true, card?.isMatchSuccess)
        TestApp.awaitUntil("one match less", 10_000) { SoulmateHost.matchButton(page) == "Match 2" }
        assertEquals(listOf(SoulmateHost.OTHER), CallEndpoints.MATCHES[ME]?.matched)
    }
}

/** Soulmate matching's limit: with the day's matches used up, the button asks nothing and the chat says the limit. */
@RunWith(RobolectricTestRunner::class)
class SoulmateMatchLimitTest {
    @Before
    fun setUp() = SoulmateHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun noMatchPastTheDaysLimit() {
        CallEndpoints.MATCHES[ME] = CallEndpoints.Matches().apply { times = 3 }
        val page = SoulmateHost.openQupidChat("Match 0")
        SoulmateHost.tapMatch(page)

        TestApp.awaitUntil("the limit line", 10_000) {
            SoulmateHost.chat(page).mAdapter.data.any { (it.content as? TextMessage)?.content == "You can match 3 times a day" }
        }
        assertEquals(emptyList<String>(), CallEndpoints.MATCHES[ME]?.matched)
    }
}
