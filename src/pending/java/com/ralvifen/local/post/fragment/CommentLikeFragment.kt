/*
 * Shows a two-tab pager, with comments on tab 0 and likes on tab 1, backed by
 * CommentLivePagerAdapter, and puts each tab's title and formatted count in a
 * CommentLiveTabCustomView. The CommentLiveBean is read from the arguments in initArguments. The
 * commentCount and likeCount holders are passed by reference into the adapter. The callbacks
 * registered on them in initListener rebuild the matching tab and try a one-time interaction
 * report. titles must be filled in onViewCreated before TabLayoutMediator attaches, because
 * configureTab and createTabView index into it by tab position.
 */
package com.ralvifen.local.post.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralvifen.common.utils.formatByThousand
import com.ralvifen.local.post.bean.CommentLiveBean
import com.ralvifen.local.post.view.CommentLiveTabCustomView
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentCommentLiveLayoutBinding

import unnamed.CommentLikeListener
import unnamed.CommentLivePagerAdapter
import unnamed.CommentTrackReporter
import unnamed.ThumbUpAction
import unnamed.uh

class CommentLikeFragment: BaseBindFragment<FragmentCommentLiveLayoutBinding>() {

    companion object {
        /**
         * Bundle key under which initArguments expects a serialized CommentLiveBean.
         */
        const val COMMENT_BEAN = "Comment_Live_bean"
    }

    private var commentBean: CommentLiveBean? = null
    private var listener: CommentLikeListener? = null
    /**
     * Guards reportInteraction so that its three report calls happen at most once per fragment
     * instance.
     */
    private var hasReported = false
    /**
     * Both holders are created with -1, and this class treats a negative f() value as not yet
     * known: it skips tab refreshes and holds back reporting.
     */
    private val commentCount = uh(-1)
    private val likeCount = uh(-1)
    /**
     * Index 0 holds the comment title and index 1 the like title, matching the pager positions
     * used by configureTab and createTabView.
     */
    private val titles = mutableListOf<String>()
    private val thumbUpAction by lazy {
        ThumbUpAction.DEFAULT
    }

    /**
     * Does nothing while commentCount.f() is negative; otherwise it attempts the report and swaps
     * in a freshly built custom view so tab 0 shows the new formatted count.
     */
    private fun onCommentCountChanged(integer: Int?) {
        if (commentCount.f()!! < 0) {
            return
        }

        reportInteraction()
        viewBind.tlTablayout.getTabAt(0)?.apply {
            customView = null
            customView = createTabView(0)
        }
    }

    private fun onLikeCountChanged(integer: Int?) {
        if (likeCount.f()!! < 0) {
            return
        }

        reportInteraction()
        viewBind.tlTablayout.getTabAt(1)?.apply {
            customView = null
            customView = createTabView(1)
        }
    }

    /**
     * Invoked by TabLayoutMediator for each position; when createTabView returns null because
     * there is no context, the tab falls back to its plain title text.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val customView = createTabView(position)
        if (customView != null) {
            tab.customView = customView
        } else {
            tab.text = titles[position]
        }
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        // The safe cast leaves commentBean null if the key is missing or holds another type, and
        // the reports then use their fallback values.
        commentBean = arguments?.getSerializable(COMMENT_BEAN) as? CommentLiveBean
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentCommentLiveLayoutBinding = FragmentCommentLiveLayoutBinding.inflate(inflater, group, false)

    @SuppressLint("UseRequireInsteadOfGet")
    private fun createTabView(position: Int): CommentLiveTabCustomView? {
        context ?: return null
        return CommentLiveTabCustomView(context!!, null, 0, true).apply {
            // Position 0 shows the comment count and every other position shows the like count.
            setText(titles[position], when (position) {
                0 -> {
                    commentCount.f()!!.formatByThousand()
                }

                else -> {
                    likeCount.f()!!.formatByThousand()
                }
            })
        }
    }

    /**
     * Fires only once both counts are non-negative; for example, comments becoming 5 while likes
     * are still -1 sends nothing, and likes later becoming 3 sends commentNum 5 and optLikeNum 3.
     */
    private fun reportInteraction() {
        if (hasReported) {
            return
        }

        if (likeCount.f()!! >= 0 && commentCount.f()!! >= 0) {
            // The flag is set before the calls, so a later count change cannot report a second
            // time.
            hasReported = true
            thumbUpAction.reportCommentAction(
                contentId = commentBean?.content_id ?: "",
                commentNum = commentCount.f() ?: 0,
                bonType = commentBean?.bonIndexType.takeIf { !it.isNullOrEmpty() }?.toInt() ?: 0,
                bonIndexId = commentBean?.bonIndexId ?: "",
                bonIndexUserId = commentBean?.bonIndexUserId ?: "",
                commentType = 1,
            )
            thumbUpAction.reportLikeAction(
                bonType = commentBean?.bonIndexType.takeIf { !it.isNullOrEmpty() }?.toInt() ?: 0,
                bonIndexId = commentBean?.bonIndexId ?: "",
                bonIndexUserId = commentBean?.bonIndexUserId ?: "",
                optLikeNum = likeCount.f() ?: 0,
                null,
            )

            CommentTrackReporter.report(
                commentBean?.content_id,
                commentBean?.content_userid,
                commentCount.f(),
                likeCount.f(),
                "CommentLikeFragment"
            )
        }
    }

    fun setListener(listener: CommentLikeListener) {
        this.listener = listener
    }

    override fun initListener() {
        super.initListener()
        // Registered with viewLifecycleOwner, so the callbacks are tied to the view's lifecycle
        // rather than the fragment's.
        commentCount.i(viewLifecycleOwner) {
            onCommentCountChanged(it)
        }
        likeCount.i(viewLifecycleOwner) {
            onLikeCountChanged(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.add(resources.getString(R.string.homepage_square_close_commentcomponent_comment))
        titles.add(resources.getString(R.string.homepage_square_close_commentcomponent_like))
        val tabLayout = viewBind.tlTablayout
        val viewPaper2 = viewBind.vp
        // 设置缓存数量
        viewPaper2.offscreenPageLimit = 2
        // The adapter stays null when the fragment has no activity.
        viewPaper2.adapter = activity?.let {
            CommentLivePagerAdapter(it, commentCount, likeCount, commentBean, null, listener = listener, thumbUpAction = thumbUpAction)
        }
        TabLayoutMediator(
            tabLayout,
            viewPaper2
        ) { tab, position -> configureTab(tab, position) }
            .attach()
        // A height of 0 hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0)
        // A selectTab of "like" opens on tab 1; any other value, including null, opens on tab 0.
        val selectedTab = if (commentBean?.selectTab == "like") 1 else 0
        tabLayout.getTabAt(selectedTab)?.select()
    }
}
