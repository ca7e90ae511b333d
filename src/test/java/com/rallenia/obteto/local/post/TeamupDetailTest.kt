package com.rallenia.obteto.local.post

import android.widget.TextView
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.TeamUpDetailDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.routePath.PageRouterService

/** A team-up, opened by its route ("teamup_detail_page"), shows its group and offers to join it. */
@RunWith(RobolectricTestRunner::class)
class TeamupDetailTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    private fun open(teamUserId: String, teamId: String): android.view.View {
        val home = env.launchHome()
        PageRouterService.openPage("teamup_detail_page",
            JSONObject().put("teamUserId", teamUserId).put("teamId", teamId).put("previousPage", "PageSpace"),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<TeamUpDetailDialog>().firstOrNull()?.dialog }
        env.waitUntil("the team-up sheet") { sheet()?.isShowing == true }
        return sheet()!!.window!!.decorView
    }

    @Test
    fun teamupShowsItsGroupAndOffersToJoin() {
        val teamId = env.posts.addTeamup("20002", "Hikers", "Saturday at nine")
        val root = open("20002", teamId)
        val name = root.findViewById<TextView>(R.id.tv_group_name)
        env.waitUntil("the group's name") { name.text.toString() == "Hikers" }
        assertEquals("Saturday at nine", root.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals(root.context.getString(R.string.content_post_teamup_popup_joingrouptalk),
            root.findViewById<TextView>(R.id.bt_done).text.toString())
    }

    @Test
    fun memberIsOfferedTheGroupTalk() {
        val teamId = env.posts.addTeamup("20002", "Hikers", "Saturday at nine", env.me)
        val root = open("20002", teamId)
        val done = root.findViewById<TextView>(R.id.bt_done)
        val check = root.context.getString(R.string.content_post_teamup_popup_checkgrouptalk)
        env.waitUntil("the member's button") { done.text.toString() == check }
    }
}
