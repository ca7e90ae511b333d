package com.rallenia.obteto.local.buzz.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.RestEndpoints
import com.rallenia.obteto.R
import com.rallenia.obteto.TestApp
import com.rallenia.obteto.local.buzz.bean.BuzzConstants
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.Topic
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The preview of a new buzz post (the tree's only opener, B's "bon_preview_page" handler, has no place in A: the test
 * opens it as that handler did, over the content of the top activity, on the back stack): it offers the server's
 * ongoing topics, and closing it tells Unity the post was given up, with the topic chosen.
 */
@RunWith(RobolectricTestRunner::class)
class BuzzPostPreviewFragmentTest {
    private val events = mutableListOf<XBaseEvent>()

    @Subscribe
    fun onXbaseEvent(event: XBaseEvent) {
        events += event
    }

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    @Test
    fun thePreviewOffersTheOngoingTopicsAndItsCloseSendsTheChosenOne() {
        RestEndpoints.TOPICS.clear()
        RestEndpoints.TOPICS["t-sun"] = "Sunset"
        RestEndpoints.TOPICS["t-tea"] = "Tea time"
        TestApp.online()
        TestApp.signIn("40001", "buzz-preview-session")
        EventBus.getDefault().register(this)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val post = BuzzModel(buzz_type = BuzzConstants.BUZZ_TYPE_IMAGE, buzz_data = """{"image_url":"/sdcard/bon.jpg"}""")
        val preview = BuzzPostPreviewFragment.newInstance(post, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, preview).addToBackStack(null).commit()
        TestApp.idle()
        val topics = preview.requireView().findViewById<RecyclerView>(R.id.rv_buzztopic_list)
        TestApp.awaitUntil("the ongoing topics") { topics.adapter?.itemCount == 2 }

        topics.measure(0, 0); topics.layout(0, 0, 1080, 200)
        topics.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Past the close button's safe-click window.
        TestApp.idle(1_000)
        preview.requireView().findViewById<android.view.View>(R.id.btn_close).performClick()
        TestApp.awaitUntil("the give-up event") { events.any { it.name == "kGiveUpPostBon" } }
        val body = JSONObject(events.first { it.name == "kGiveUpPostBon" }.body.toString())
        assertEquals("t-tea", body.getString("topic_id"))
        TestApp.idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aGivenTopicIsOfferedOnceWhenThePreviewIsShownAgain() {
        TestApp.online()
        TestApp.signIn("40001", "buzz-preview-session")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val post = BuzzModel(buzz_type = BuzzConstants.BUZZ_TYPE_IMAGE, buzz_data = """{"image_url":"/sdcard/bon.jpg"}""")
        val preview = BuzzPostPreviewFragment.newInstance(post, Topic("t-sun", "Sunset"))
        val fragments = activity.supportFragmentManager
        fragments.beginTransaction().add(android.R.id.content, preview).addToBackStack(null).commit()
        TestApp.idle()
        // Another page over it and back: the preview makes its view again.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        TestApp.idle()
        fragments.popBackStack()
        TestApp.idle()
        val topics = preview.requireView().findViewById<RecyclerView>(R.id.rv_buzztopic_list)
        assertEquals(1, topics.adapter?.itemCount)
    }
}
