package com.rallenia.obteto.local.chat.ui.soulmate

import android.app.Application
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.chat.ImHost
import com.rallenia.obteto.local.chat.ImHost.ME
import com.rallenia.obteto.local.chat.SoulmateHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The soulmate friend matching page (SoulmateFriendMatchingActivity), opened as its route
 * ("soulmate_friend_page", the link of a match result tip row) hands it a round of the day's questions: it shows
 * the friends the server suggests after that round, one card each, and past the last card the end page offers
 * the rounds left today.
 */
@RunWith(RobolectricTestRunner::class)
class SoulmateFriendMatchingTest {

    @Before
    fun setUp() = SoulmateHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun theRoundsSuggestedFriendsShowAndTheEndPageOffersTheRoundsLeft() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TestApp.launchHome()
        // A person on the home page takes longer than the router's 500 ms (wall clock) before the link's tap.
        Thread.sleep(500)
        PageRouterService.openPage("soulmate_friend_page", JSONObject()
            .put("questionDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)).put("questionRound", 1))
        TestApp.awaitUntil("the matching page", 10_000) { shadowOf(app).peekNextStartedActivity()?.component?.className == SoulmateFriendMatchingActivity::class.java.name }
        val page = ImHost.start(Robolectric.buildActivity(SoulmateFriendMatchingActivity::class.java, shadowOf(app).nextStartedActivity))

        // The signed-in user follows the second user already: the one suggestion is the third.
        val cards = page.findViewById<FrameLayout>(R.id.frame_card_container)!!
        TestApp.awaitUntil("the suggested friends", 20_000) { cards.childCount == 1 }
        assertEquals("Third", cards.getChildAt(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())

        assertTrue(page.findViewById<TextView>(R.id.btn_next)!!.performClick())
        TestApp.idle(1_000)
        assertEquals(app.getString(R.string.cupid_answer_match_result_page_again_content), page.findViewById<TextView>(R.id.tv_empty)!!.text.toString())
        assertEquals("Answer again (2/3)", page.findViewById<TextView>(R.id.btn_hello)!!.text.toString())
    }
}

/** A round with no friend left to suggest still leads, past the next button, to the end page. */
@RunWith(RobolectricTestRunner::class)
class SoulmateFriendMatchingNoSuggestionTest {

    @Before
    fun setUp() = SoulmateHost.start()

    @After
    fun tearDown() = ImHost.stop()

    @Test
    fun withNoSuggestionTheNextButtonShowsTheEndPage() {
        ProfileEndpoints.followAs(ME, SoulmateHost.OTHER, "1")
        val app = ApplicationProvider.getApplicationContext<Application>()
        val open = Intent(app, SoulmateFriendMatchingActivity::class.java)
            .putExtra("questionDate", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)).putExtra("questionRound", 1)
        val page = ImHost.start(Robolectric.buildActivity(SoulmateFriendMatchingActivity::class.java, open))
        TestApp.awaitUntil("the round's answer", 20_000) { page.findViewById<TextView>(R.id.title)!!.text.isNotEmpty() }

        assertTrue(page.findViewById<TextView>(R.id.btn_next)!!.performClick())
        TestApp.idle(1_000)
        assertEquals(app.getString(R.string.cupid_answer_match_result_page_again_content), page.findViewById<TextView>(R.id.tv_empty)!!.text.toString())
    }
}
