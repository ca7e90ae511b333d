package com.rallenia.obteto.local.post

import android.app.Activity
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.tabs.TabLayout
import com.rallenia.obteto.R
import com.rallenia.obteto.local.googleMap.bean.PoiPostDetailBean
import com.rallenia.obteto.local.post.activity.SingleContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.fragment.CommentFragment
import com.rallenia.obteto.local.post.fragment.LikeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A post's detail page shows its comments, newest first. */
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
    }

    @Test
    fun commentTabShowsThePostsCommentCount() {
        val postId = env.publishAs("20002", "count my comments")
        env.commentAs("20002", postId, "one")
        env.commentAs("30003", postId, "two")

        val detail = openDetail(ContentItemBean(userId = "20002", contentId = postId))
        val comments = { detail.supportFragmentManager.fragments.filterIsInstance<CommentFragment>().firstOrNull() }
        env.waitUntil("the comments") { comments()?.adapter?.data?.size == 2 }
        val tab = detail.findViewById<TabLayout>(R.id.tl_tablayout).getTabAt(0)!!
        assertEquals("2", tab.customView!!.findViewById<TextView>(R.id.tv_num).text.toString())
    }

    @Test
    fun likeFromTheDetailReachesTheBackendAndTheLikeList() {
        val postId = env.publishAs("20002", "like me")
        val detail = openDetail(ContentItemBean(userId = "20002", contentId = postId))
        val likes = { detail.supportFragmentManager.fragments.filterIsInstance<LikeFragment>().firstOrNull() }
        env.waitUntil("the empty like list") { likes()?.adapter?.hasEmptyView() == true }
        // SafeClickListener drops a tap within 500 ms of its last one, which starts at 0; Robolectric's clock starts
        // near 100 ms (a device's has run since boot), so the clock moves past that window first.
        env.idle(600)
        val heart = detail.findViewById<View>(R.id.iv_status_like)
        heart.performClick()
        env.waitUntil("the like in the list") { likes()!!.adapter!!.data.any { it.userid == env.me } }
        assertTrue(heart.isSelected)
        assertEquals(1, env.posts.likeCount(postId))
    }

    @Test
    fun aPoiPostDetailKeepsItsPostThroughABundle() {
        val bean = PoiPostDetailBean(poiSpaceId = "s1").apply { postId = "p1"; postUserId = "20002" }
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundleOf("detail_bean" to bean))
        parcel.setDataPosition(0)
        val back = parcel.readBundle(javaClass.classLoader)!!.getSerializable("detail_bean") as PoiPostDetailBean
        assertEquals(listOf("p1", "20002", "s1"), listOf(back.postId, back.postUserId, back.poiSpaceId))
    }
}
