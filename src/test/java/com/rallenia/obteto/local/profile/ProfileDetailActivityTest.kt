package com.rallenia.obteto.local.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.ProfileEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.profile.adapter.ProfileContentFlowAdapter
import com.rallenia.obteto.local.profile.helper.ProfileFlowManager
import com.rallenia.obteto.local.route.NavigatorPageRoute
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A profile page, the signed-in user's own and another's, shows what the server holds. */
@RunWith(RobolectricTestRunner::class)
class ProfileDetailActivityTest : SignedInProfileTest() {

    private fun profileOf(userId: String): ProfileDetailActivity {
        val home = home()
        NavigatorPageRoute.toUserInfo(home, userId)
        return opened(home, ProfileDetailActivity::class.java)
    }

    /** The name the page shows once it is [expected] (or its last one after 10 s). */
    private fun shownName(page: ProfileDetailActivity, expected: String): String? {
        val shown = { page.findViewById<TextView>(R.id.nickName)?.text?.toString() }
        return await { shown()?.takeIf { it == expected } } ?: shown()
    }

    @Test
    fun anotherUsersProfileShowsTheirNameAndBrief() {
        ProfileEndpoints.USERS[BOB]!!.addProperty("brief_describe", "Hiking on weekends")
        val page = profileOf(BOB)
        assertEquals("Bob", shownName(page, "Bob"))
        val brief = page.findViewById<TextView>(R.id.tvIntroduction)
        assertEquals("Hiking on weekends", brief.text.toString())
        assertEquals(View.VISIBLE, brief.visibility)
    }

    @Test
    fun ownProfileShowsTheSignedInUsersName() {
        ProfileEndpoints.USERS[ME]!!.addProperty("nickname", "Ann B.")
        assertEquals("Ann B.", shownName(profileOf(ME), "Ann B."))
    }

    @Test
    fun aFailedReloadOfThePostsKeepsTheShownOnes() {
        backend.on("api/proxy/thoughts/post/list") { throw BackendServer.Refused(500, "down") }
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(page)
        val flow = ProfileFlowManager(page, list, ME, page.lifecycleScope, ProfileAnalysisHelper("PageProfile", ME, ""))
        flow.insertFirst(FeedStreamBean(cardId = "c1"))
        var answered = false
        flow.getProfileFlow(isRefresh = true, success = { answered = true }, failed = {})
        await { answered.takeIf { it } }
        assertEquals(listOf("c1"), (list.adapter as ProfileContentFlowAdapter).data.map { it.cardId })
    }
}
