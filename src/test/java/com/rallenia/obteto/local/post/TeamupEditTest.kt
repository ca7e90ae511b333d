package com.rallenia.obteto.local.post

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ChatEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.GroupAssociationGroupDialog
import com.ralvifen.local.unity.dialog.TeamUpEditDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.routePath.PageRouterService

/**
 * The team-up editor, opened by its route ("teamup_edit_page"), takes a title and a group the user
 * owns (picked from the backend's group list) and hands the team-up on as "kCompleteTeamupEditNotification".
 */
@RunWith(RobolectricTestRunner::class)
class TeamupEditTest {

    private lateinit var env: PostsTestEnv
    private val completed = mutableListOf<JSONObject>()
    private val linked = mutableListOf<JSONObject>()

    @Subscribe
    fun onXbaseEvent(event: XBaseEvent) {
        if (event.name == "kCompleteTeamupEditNotification") completed += JSONObject(event.body.toString())
        if (event.name == "kCompleteAssociationActivityGroupNotification") linked += JSONObject(event.body.toString())
    }

    @Before
    fun setUp() {
        env = PostsTestEnv()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        if (::env.isInitialized) env.stop()
    }

    @Test
    fun ownedGroupIsLinkedAndTheTeamupHandedOn() {
        val mine = ChatEndpoints.im().createGroup(env.me, "Hikers", listOf("20002"))
        ChatEndpoints.im().createGroup("20002", "Not mine", listOf(env.me))
        val home = env.launchHome()
        PageRouterService.openPage("teamup_edit_page", JSONObject().put("titleText", "").put("previousPage", "PageSpace"),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val editor = { home.supportFragmentManager.fragments.filterIsInstance<TeamUpEditDialog>().firstOrNull() }
        env.waitUntil("the team-up editor") { editor()?.dialog?.isShowing == true }
        val root = editor()!!.dialog!!.window!!.decorView
        val done = root.findViewById<View>(R.id.bt_done)
        root.findViewById<EditText>(R.id.et_content).setText("Saturday hike")
        // A title alone is not enough: the team-up needs a group.
        assertFalse(done.isEnabled)

        root.findViewById<View>(R.id.rl_connect_group).performClick()
        val picker = { editor()!!.childFragmentManager.fragments.filterIsInstance<GroupAssociationGroupDialog>().firstOrNull() }
        env.waitUntil("the group list") { picker()?.dialog?.isShowing == true }
        val list = picker()!!.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.rv_association_group)
        // Only the group the user owns is offered.
        env.waitUntil("the owned group") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        env.waitUntil("the linked group") { root.findViewById<TextView>(R.id.tv_group_name).text.toString() == "Hikers" }
        assertTrue(done.isEnabled)

        done.performClick()
        env.waitUntil("the finished team-up") { completed.isNotEmpty() }
        val teamup = completed.last()
        assertEquals(mine.id, teamup.getString("groupId"))
        assertEquals("Hikers", teamup.getString("groupName"))
        assertEquals("Saturday hike", teamup.getString("titleText"))
        assertEquals("activity", teamup.getString("groupType"))
    }

    @Test
    fun groupPickedByItsOwnRouteIsHandedOn() {
        val mine = ChatEndpoints.im().createGroup(env.me, "Hikers", listOf("20002"))
        val home = env.launchHome()
        PageRouterService.openPage("association_activity_group_page", JSONObject(),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val picker = { home.supportFragmentManager.fragments.filterIsInstance<GroupAssociationGroupDialog>().firstOrNull() }
        env.waitUntil("the group list") { picker()?.dialog?.isShowing == true }
        val list = picker()!!.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.rv_association_group)
        env.waitUntil("the owned group") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        env.waitUntil("the linked group") { linked.isNotEmpty() }
        assertEquals(mine.id, linked.last().getString("groupId"))
        assertEquals("Hikers", linked.last().getString("groupName"))
    }
}
