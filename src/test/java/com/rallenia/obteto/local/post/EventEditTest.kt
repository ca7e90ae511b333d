package com.rallenia.obteto.local.post

import android.view.View
import android.widget.EditText
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.event.EventEditDialog
import com.ralvifen.local.unity.dialog.event.EventEditJoinNumberFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.routePath.PageRouterService

/**
 * The event editor, opened by its route ("event_edit_page"), is filled in and closed; the sheet
 * hands the event on as the "kCompleteEventEditNotification" event (it sends no request of its own).
 */
@RunWith(RobolectricTestRunner::class)
class EventEditTest {

    private lateinit var env: PostsTestEnv
    private val completed = mutableListOf<JSONObject>()

    @Subscribe
    fun onXbaseEvent(event: XBaseEvent) {
        if (event.name == "kCompleteEventEditNotification") completed += JSONObject(event.body.toString())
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
    fun filledEventIsHandedOnWhenTheSheetCloses() {
        val home = env.launchHome()
        PageRouterService.openPage("event_edit_page", JSONObject().put("memberCount", 10).put("isCustomMemberCount", false),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<EventEditDialog>().firstOrNull() }
        env.waitUntil("the event editor") { sheet()?.dialog?.isShowing == true }
        val root = sheet()!!.requireView()
        root.findViewById<EditText>(R.id.et_title).setText("Picnic")
        root.findViewById<EditText>(R.id.et_content).setText("Bring fruit")
        sheet()!!.dialog!!.cancel()
        env.waitUntil("the finished event") { completed.isNotEmpty() }
        val event = completed.last()
        assertEquals("Picnic", event.getString("title"))
        assertEquals("Bring fruit", event.getString("describe"))
        assertEquals(10, event.getInt("memberCount"))
    }

    @Test
    fun aCustomCountTypedInPlaceOfAFixedOneIsHandedOn() {
        val home = env.launchHome()
        PageRouterService.openPage("event_edit_page", JSONObject().put("memberCount", 10).put("isCustomMemberCount", false),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<EventEditDialog>().firstOrNull() }
        env.waitUntil("the event editor") { sheet()?.dialog?.isShowing == true }
        sheet()!!.requireView().findViewById<View>(R.id.rl_join_number_group).performClick()
        val page = { sheet()!!.childFragmentManager.fragments.filterIsInstance<EventEditJoinNumberFragment>().firstOrNull() }
        env.waitUntil("the participants page") { page()?.view != null }
        // The custom option, then a count typed into its empty field, then back to the sheet.
        val root = page()!!.requireView()
        root.findViewById<View>(R.id.ivTimeSelect_auto).performClick()
        root.findViewById<EditText>(R.id.et_auto_join_number).setText("20")
        root.findViewById<View>(R.id.iv_back).performClick()
        env.idle(100)
        sheet()!!.dialog!!.cancel()
        env.waitUntil("the finished event") { completed.isNotEmpty() }
        assertEquals(20, completed.last().getInt("memberCount"))
    }
}
