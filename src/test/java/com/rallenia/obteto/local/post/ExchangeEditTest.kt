package com.rallenia.obteto.local.post

import android.view.View
import android.widget.EditText
import com.rallenia.obteto.R
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.ralvifen.local.unity.dialog.ExchangeEditDialog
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
 * The exchange editor, opened by its route ("exchange_now_edit_page"), takes a photo and a caption
 * and hands them on as "kCompleteExchangeNowEditNotification" (it sends no request of its own).
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeEditTest {

    private lateinit var env: PostsTestEnv
    private val completed = mutableListOf<JSONObject>()

    @Subscribe
    fun onXbaseEvent(event: XBaseEvent) {
        if (event.name == "kCompleteExchangeNowEditNotification") completed += JSONObject(event.body.toString())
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

    private fun open(params: JSONObject): View {
        val home = env.launchHome()
        PageRouterService.openPage("exchange_now_edit_page", params.put("previousPage", "PageSpace"),
            object : ResultResolver {
                override fun success(result: Any?) {}
                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        val sheet = { home.supportFragmentManager.fragments.filterIsInstance<ExchangeEditDialog>().firstOrNull()?.dialog }
        env.waitUntil("the exchange editor") { sheet()?.isShowing == true }
        return sheet()!!.window!!.decorView
    }

    @Test
    fun photoAndCaptionAreHandedOn() {
        val photo = java.io.File.createTempFile("lamp", ".jpg").path
        val root = open(JSONObject().put("imagePath", photo).put("titleText", ""))
        val done = root.findViewById<View>(R.id.bt_done)
        assertFalse(done.isEnabled)
        root.findViewById<EditText>(R.id.et_content).setText("My old lamp")
        assertTrue(done.isEnabled)
        done.performClick()
        env.waitUntil("the finished exchange") { completed.isNotEmpty() }
        assertEquals(photo, completed.last().getString("imagePath"))
        assertEquals("My old lamp", completed.last().getString("titleText"))
    }

    @Test
    fun captionWithoutPhotoIsNotEnough() {
        val root = open(JSONObject())
        root.findViewById<EditText>(R.id.et_content).setText("My old lamp")
        assertFalse(root.findViewById<View>(R.id.bt_done).isEnabled)
    }
}
