package com.rallenia.obteto.local.post

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.VoteDetailDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.routePath.PageRouterService

/** A vote, opened by its route ("vote_detail_page"), takes the user's one ballot and shows the count. */
@RunWith(RobolectricTestRunner::class)
class VoteDetailTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    @Test
    fun ballotIsCastOnceAndCounted() {
        val voteId = env.posts.addVote("20002", "Lunch?", "Pizza", "Soup")
        val home = env.launchHome()
        PageRouterService.openPage("vote_detail_page", JSONObject().put("voteId", voteId).put("previousPage", "PageSpace"),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<VoteDetailDialog>().firstOrNull()?.dialog }
        env.waitUntil("the vote sheet") { sheet()?.isShowing == true }
        val root = sheet()!!.window!!.decorView
        env.waitUntil("the vote's name") { root.findViewById<TextView>(R.id.tv_content).text.toString() == "Lunch?" }

        val options = root.findViewById<RecyclerView>(R.id.rv_vote_option_list)
        env.waitUntil("two options") { options.findViewHolderForAdapterPosition(1) != null }
        val soup = options.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Soup", soup.findViewById<TextView>(R.id.tv_vote_option).text.toString())
        // Counts stay hidden until the user has voted (not the vote's starter).
        assertEquals(View.GONE, soup.findViewById<View>(R.id.tv_option_count).visibility)
        soup.findViewById<View>(R.id.pb_option).performClick()
        env.waitUntil("the ballot") { env.posts.ballot(voteId, env.me) != null }
        assertEquals("o2", env.posts.ballot(voteId, env.me))

        // The answer shows the counts and the voters; a second tap casts nothing more.
        val count = { options.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_option_count) }
        env.waitUntil("the count") { count()?.visibility == View.VISIBLE && count()!!.text.toString() == "1 votes" }
        val voters = root.findViewById<RecyclerView>(R.id.rv_vote_list)
        env.waitUntil("the voter") { voters.findViewHolderForAdapterPosition(0) != null }
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.pb_option).performClick()
        env.idle(500)
        assertEquals("o2", env.posts.ballot(voteId, env.me))
    }
}
