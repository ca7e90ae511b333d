package com.rallenia.obteto.local.post

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.VoteEditDialog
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
 * The vote editor, opened by its route ("vote_edit_page"), takes a title and two to four options
 * and hands the vote on as "kCompleteVoteEditNotification" (it sends no request of its own).
 */
@RunWith(RobolectricTestRunner::class)
class VoteEditTest {

    private lateinit var env: PostsTestEnv
    private val completed = mutableListOf<JSONObject>()

    @Subscribe
    fun onXbaseEvent(event: XBaseEvent) {
        if (event.name == "kCompleteVoteEditNotification") completed += JSONObject(event.body.toString())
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

    private fun open(title: String, vararg options: String): View {
        val home = env.launchHome()
        PageRouterService.openPage("vote_edit_page",
            JSONObject().put("titleText", title).put("options", org.json.JSONArray(options.toList())).put("previousPage", "PageSpace"),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<VoteEditDialog>().firstOrNull()?.dialog }
        env.waitUntil("the vote editor") { sheet()?.isShowing == true }
        return sheet()!!.window!!.decorView
    }

    private fun option(root: View, position: Int): EditText? =
        root.findViewById<RecyclerView>(R.id.rv_vote_list).findViewHolderForAdapterPosition(position)
            ?.itemView?.findViewById(R.id.tvVoteOption)

    @Test
    fun voteWithTwoOptionsIsHandedOn() {
        val root = open("Lunch?", "Pizza")
        // One option comes in; the editor pads it to two rows, and Done waits for the second.
        env.waitUntil("two option rows") { option(root, 1) != null }
        assertEquals("Pizza", option(root, 0)!!.text.toString())
        val done = root.findViewById<View>(R.id.bt_done)
        assertFalse(done.isEnabled)
        option(root, 1)!!.setText("Soup")
        assertTrue(done.isEnabled)
        done.performClick()
        env.waitUntil("the finished vote") { completed.isNotEmpty() }
        assertEquals("Lunch?", completed.last().getString("titleText"))
        assertEquals(listOf("Pizza", "Soup"), completed.last().getJSONArray("options").let { a -> List(a.length()) { a.getString(it) } })
    }

    @Test
    fun atMostFourOptionsAndBlankOnesAreDropped() {
        val root = open("", "Pizza", "Soup")
        val done = root.findViewById<View>(R.id.bt_done)
        // Two options but no title: Done stays off until the title is typed.
        assertFalse(done.isEnabled)
        root.findViewById<EditText>(R.id.et_content).setText("Lunch?")
        assertTrue(done.isEnabled)
        val add = root.findViewById<View>(R.id.ll_add_option)
        add.performClick()
        assertEquals(View.VISIBLE, add.visibility)
        add.performClick()
        assertEquals(View.GONE, add.visibility)
        done.performClick()
        env.waitUntil("the finished vote") { completed.isNotEmpty() }
        assertEquals(2, completed.last().getJSONArray("options").length())
    }
}
