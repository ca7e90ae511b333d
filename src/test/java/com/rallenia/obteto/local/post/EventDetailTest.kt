package com.rallenia.obteto.local.post

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.common.dialog.actionsheet.ActionSheetDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.event.EventDetailDialog
import com.ralvifen.local.unity.dialog.event.EventDetailParticipantsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.routePath.PageRouterService

/** An event, opened by its route ("event_detail_page"), shows its detail, its members, and lets a member leave. */
@RunWith(RobolectricTestRunner::class)
class EventDetailTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    private fun detail(eventId: String, creator: String, joined: Boolean) = JSONObject()
        .put("event_info", JSONObject().put("event_id", eventId).put("creator_userid", creator).put("title", "Picnic")
            .put("describe", "Bring fruit").put("event_status", 2).put("member_cur_count", 2).put("member_max_limit", 10)
            .put("action_type", 1).put("action_list", "").put("ext_data", JSONObject()))
        .put("is_join_event", joined)

    private fun open(home: FragmentActivity, eventId: String, creator: String, joined: Boolean): EventDetailDialog {
        PageRouterService.openPage("event_detail_page",
            JSONObject().put("event_id", eventId).put("event_space_id", "s1").put("from", "buzz")
                .put("event_detail", detail(eventId, creator, joined).toString()),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<EventDetailDialog>().firstOrNull() }
        env.waitUntil("the event sheet") { sheet()?.dialog?.isShowing == true }
        return sheet()!!
    }

    @Test
    fun eventShowsItsDetailAndMembers() {
        val eventId = env.posts.addEvent("20002", env.me)
        val home = env.launchHome()
        val sheet = open(home, eventId, "20002", true)
        val root = sheet.requireView()
        assertEquals("Picnic", root.findViewById<TextView>(R.id.tv_event_title).text.toString())
        assertEquals("Bring fruit", root.findViewById<TextView>(R.id.tv_event_content).text.toString())
        root.findViewById<View>(R.id.rl_join_number).performClick()
        val list = { sheet.childFragmentManager.fragments.filterIsInstance<EventDetailParticipantsFragment>()
            .firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_list) }
        env.waitUntil("the members") { list()?.adapter?.itemCount == 2 }
    }

    @Test
    fun memberLeavesTheEvent() {
        val eventId = env.posts.addEvent("20002", env.me)
        val home = env.launchHome()
        val sheet = open(home, eventId, "20002", true)
        sheet.requireView().findViewById<View>(R.id.iv_more).performClick()
        val exit = home.getString(R.string.map_stage_activityspace_toast_exitactivity)
        val item = {
            home.supportFragmentManager.fragments.filterIsInstance<ActionSheetDialog>().firstOrNull()?.dialog?.window
                ?.decorView?.let { findText(it, exit) }
        }
        env.waitUntil("the exit item") { item() != null }
        // The sheet listens on each item's row, the text's parent.
        (item()!!.parent as View).performClick()
        env.waitUntil("the confirmation") { sheet.childFragmentManager.fragments.any { it is SystemDialog && it.view != null } }
        sheet.childFragmentManager.fragments.filterIsInstance<SystemDialog>().single()
            .requireView().findViewById<View>(R.id.dialog_base_Positive).performClick()
        env.waitUntil("the member has left") { !env.posts.inEvent(eventId, env.me) }
        assertFalse(env.posts.eventOver(eventId))
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
