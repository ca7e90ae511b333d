package com.rallenia.obteto.local.post

import android.app.Activity
import com.rallenia.obteto.local.post.activity.SingleContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.fragment.CommentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 23, job 3: a post's detail page shows its comments, newest first. */
@RunWith(RobolectricTestRunner::class)
class PostDetailTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    private fun openDetail(bean: ContentItemBean): SingleContentDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SingleContentDetailActivity.open(host, bean)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(SingleContentDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun detailShowsItsComments() {
        val postId = env.publishAs("20002", "a friend's post")
        env.commentAs("20002", postId, "first!")
        env.commentAs("30003", postId, "nice one")

        val detail = openDetail(ContentItemBean(userId = "20002", contentId = postId))
        val comments = { detail.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().firstOrNull() }
        env.waitUntil("the comments") { comments()?.adapter?.data?.size == 2 }
        assertEquals(listOf("nice one", "first!"), comments()!!.adapter!!.data.map { it.content })

        // The like (tap on iv_status_like, then the user in LikeFragment's list) is not verified yet: in the merged
        // run the tap sent no like request; moving the clock past SafeClickListener's 500 ms window first
        // (commit d2d8062a) did not get a build slot in time to be checked.
    }
}
