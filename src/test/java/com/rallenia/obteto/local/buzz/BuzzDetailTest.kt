package com.rallenia.obteto.local.buzz

import android.app.Application
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.rallenia.obteto.R
import com.rallenia.obteto.local.buzz.adapter.BuzzFlowAdapter
import com.rallenia.obteto.local.buzz.bean.BuzzModel
import com.rallenia.obteto.local.buzz.bean.TopicDetail
import com.rallenia.obteto.local.buzz.ui.BuzzDetailActivity
import com.rallenia.obteto.local.post.PostsTestEnv
import com.rallenia.obteto.startup.AutoInitManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import service.routePath.PageRouterService

/** The "buzz_detail_page" route opens a buzz with its owner, and the user's like reaches it. */
@RunWith(RobolectricTestRunner::class)
class BuzzDetailTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
        AutoInitManager.onPrivateAgree(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    private fun openByRoute(buzzId: String, owner: String): BuzzDetailActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var opened = false
        PageRouterService.openPage(
            "buzz_detail_page", JSONObject().put("buzz_id", buzzId).put("buzz_userid", owner),
            object : ResultResolver {
                override fun success(result: Any?) {
                    opened = true
                }

                override fun fail(code: Int, msg: String?, tips: String?) {}
            })
        env.waitUntil("the route") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BuzzDetailActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(BuzzDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun routeOpensBuzzAndTheLikeReachesIt() {
        val buzzId = env.publishAs("20002", "#sunset at the beach")

        val detail = openByRoute(buzzId, "20002")
        val owner = detail.findViewById<TextView>(R.id.tv_topic_content_owner)
        env.waitUntil("the buzz") { owner.text.toString() == "20002" }

        // SafeClickListener drops a tap within 500 ms of the last (of the clock's start, on a fresh clock).
        env.idle(600)
        detail.findViewById<ImageView>(R.id.iv_status_like).performClick()
        env.idle(1_000)
        // Opened again by the route, the buzz comes back liked by the user.
        val again = openByRoute(buzzId, "20002")
        val like = again.findViewById<ImageView>(R.id.iv_status_like)
        env.waitUntil("the liked buzz") {
            like.drawable?.let { shadowOf(it).createdFromResId } == R.drawable.icon_liked
        }
    }

    @Test
    fun topicListShowsTheTopicHeaderRow() {
        val buzzId = env.publishAs("20002", "#sunset at the beach")
        val host = openByRoute(buzzId, "20002")
        // The topic sheet's list (its dialog does not open here): the header row that it makes from the topic detail.
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host) }
        host.addContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val adapter = BuzzFlowAdapter()
        list.adapter = adapter
        adapter.setList(listOf(BuzzModel().apply {
            topicDetail = TopicDetail(topicId = "sunset", topicTitle = "sunset")
            itemLayoutType = BuzzFlowAdapter.TYPE_BUZZTOPIC_INTRODUCTION
        }))
        env.idle()
        assertEquals(BuzzFlowAdapter.TYPE_BUZZTOPIC_INTRODUCTION, list.getChildViewHolder(list.getChildAt(0)).itemViewType)
    }
}
