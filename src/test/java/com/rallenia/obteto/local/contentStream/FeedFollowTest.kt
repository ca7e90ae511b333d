package com.rallenia.obteto.local.contentStream

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.rallenia.obteto.R
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.bean.FeedStreamList
import com.rallenia.obteto.local.contentStream.fragment.MainStreamChildFragment
import com.rallenia.obteto.local.contentStream.fragment.MainStreamFragment
import com.rallenia.obteto.local.main.TAB_FLOW
import com.rallenia.obteto.local.main.mainTabs
import com.rallenia.obteto.local.post.PostsTestEnv
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The follow feed shows the posts of the user and their friends, newest first, a page at a time. */
@RunWith(RobolectricTestRunner::class)
class FeedFollowTest {

    private lateinit var env: PostsTestEnv

    @Before
    fun setUp() {
        env = PostsTestEnv()
        // As in a new process: no follow list kept in memory from an earlier case.
        StreamViewModel.followFlowCache.memoryCache = FeedStreamList()
    }

    @After
    fun tearDown() {
        if (::env.isInitialized) env.stop()
    }

    /** What SmartRefreshLayout does when the list is pulled up past its end (its footer is not in the layout). */
    private fun loadMore(refresh: SmartRefreshLayout) {
        SmartRefreshLayout::class.java.getDeclaredMethod("setStateDirectLoading", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(refresh, true)
    }

    @Test
    fun followFeedPagesFriendsPostsNewestFirst() {
        env.posts.befriend(env.me, "20002")
        val posted = (1..6).map { env.publishAs("20002", "friend post $it") }
        env.publishAs("30003", "a stranger's post")
        val mine = env.publishAs(env.me, "my own post")

        val home = env.launchHome()
        home.viewBinding.navigationTab.getChildAt(mainTabs.indexOfFirst { it.pageName == TAB_FLOW }).performClick()
        env.idle()
        val stream = home.supportFragmentManager.findFragmentByTag(TAB_FLOW) as MainStreamFragment
        stream.requireView().findViewById<View>(R.id.btnFollow).performClick()
        env.idle(500)
        val follow = stream.childFragmentManager.fragments.filterIsInstance<MainStreamChildFragment>()
            .first { it.arguments?.getInt("tab_type") == 1 }
        @Suppress("UNCHECKED_CAST")
        val list = follow.requireView().findViewById<RecyclerView>(R.id.rvStreamList).adapter
            as BaseProviderMultiAdapter<MultiItemEntity>
        val shown = { list.data.map { (it as FeedStreamBean).cardId } }

        env.waitUntil("the first page") { list.data.isNotEmpty() }
        // Newest first, five to a page; the stranger's post is not among them.
        assertEquals(listOf(mine) + posted.reversed().take(4), shown())

        // The list is pulled past its end: the refresh layout starts loading the next page.
        val refresh = follow.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        loadMore(refresh)
        env.waitUntil("the second page") { shown().size > 5 }
        assertEquals(listOf(mine) + posted.reversed(), shown())
        // The server said this was the last page: loading more is off.
        env.idle(1_000)
        assertFalse(refresh.autoLoadMore())
    }

    @Test
    fun aLikeReachesThePostsKeptForTheFollowList() {
        // The follow list's posts kept in memory, which the list shows first when it opens again.
        val post = FeedStreamBean(cardId = "p1", likesNum = 2)
        StreamViewModel.followFlowCache.memoryCache = FeedStreamList(stream = arrayListOf(post))
        // What the feed does with a like made elsewhere (its kBuzzLikeNotification).
        StreamViewModel().refreshLikeCount("p1", 3, true)
        assertTrue(post.likeFlag)
        assertEquals(3, post.likesNum)
    }
}
