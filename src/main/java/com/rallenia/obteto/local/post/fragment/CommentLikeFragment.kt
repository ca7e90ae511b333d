/*
 * Shows a two-page pager whose tabs carry the comment count (tab 0) and the like count (tab 1) of
 * one piece of content, backed by a view model shared with the host activity. initParams copies
 * the CommentLiveBean from the arguments into that view model. onViewCreated builds the titles,
 * adapter and tabs and picks the starting tab, and initListener keeps the tab counts current from
 * the view model's flows. The like tab is hidden and disabled unless UserInfoServiceManager.isSelf
 * reports the content owner's id as the current user. A DialogStatusListener handed in beforehand
 * is registered on the view model with the view and removed in onDestroyView.
 */
package com.rallenia.obteto.local.post.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.formatLimit
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.databinding.FragmentCommentLiveLayoutBinding
import com.rallenia.obteto.local.buzz.helper.BuzzEventPoster
import com.rallenia.obteto.local.floating.collectStateFlow
import com.rallenia.obteto.local.post.adapter.CommentLikePageAdapter
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.view.CommentLiveTabCustomView
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.spaceprop.utils.DialogStatusListener
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.track.page.PageTrackHelper
import utils.UserInfoServiceManager

class CommentLikeFragment : BaseBindFragment<FragmentCommentLiveLayoutBinding>() {
    private var commemtLiveBean: CommentLiveBean? = null
    /**
     * Scoped to the activity, so the bean, counts and dialog listeners set here are shared with
     * anything else in that activity that uses CommentLikeViewModel.
     */
    val viewModel: CommentLikeViewModel by activityViewModels()
    /**
     * Takes effect only if set through setDialogStatusListener before onViewCreated runs; set
     * later, it is never added to the view model, though onDestroyView still removes it.
     */
    private var dialogStatusListener: DialogStatusListener? = null
    private var isSendCommentLikeCountNotification = false
    /**
     * Tab labels indexed by tab position: 0 is the comment title and 1 the like title. They are
     * filled in onViewCreated before the mediator asks makeView for tabs, since makeView reads
     * titles[position].
     */
    val titles: ArrayList<String> = arrayListOf()
    private val commentThumbUpAction: BuzzEventPoster by lazy { BuzzEventPoster }


    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommentLiveLayoutBinding {
        return FragmentCommentLiveLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the custom tab for position 0 from the comment count and for any other position from
     * the like count, both passed through formatLimit with MAX_SIZE and a "+" suffix. Returns null
     * without a context, and the caller then falls back to a plain text tab.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun makeView(position: Int): CommentLiveTabCustomView? {
        if (context == null) {
            return null
        }
        val commentLiveTabCustomView = CommentLiveTabCustomView(context!!, null, 0, true)
        val s =
            if (position == 0) formatLimit(viewModel.commentTotalCount, MAX_SIZE, "+") else formatLimit(
                viewModel.likeTotalCount,
                MAX_SIZE,
                "+"
            )
        commentLiveTabCustomView.setText(titles[position], s)
        return commentLiveTabCustomView
    }

    override fun initListener() {
        super.initListener()
        val commentTabFlow = viewModel.commentTotalFlow
        collectStateFlow(commentTabFlow) {
            // Negative totals are skipped, leaving the last shown count in place. Counts here use
            // formatAbbreviated with one digit, unlike the formatLimit text set when the tab is
            // built.
            if (it >= 0) {
                // A plain let rather than ?.let: a missing tab or custom view reaches the as? cast
                // as null, and nothing is set.
                viewBind.tlTablayout.getTabAt(0)?.customView.let { customView: View? ->
                    (customView as? CommentLiveTabCustomView)?.setText(
                        titles[0],
                        formatAbbreviated(
                            it,
                            digits = 1
                        )
                    )
                }
            }
        }

        val likeTabFlow = viewModel.likeTotalFlow
        // Same handling as the comment flow, applied to tab 1.
        collectStateFlow(likeTabFlow) {
            if (it >= 0) {
                viewBind.tlTablayout.getTabAt(1)?.customView.let { customView: View? ->
                    (customView as? CommentLiveTabCustomView)?.setText(
                        titles[1],
                        formatAbbreviated(
                            it,
                            digits = 1
                        )
                    )
                }
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        commemtLiveBean = arguments?.getSerializable(BEAN_KEY) as? CommentLiveBean
        // Overwrites the shared bean only when the argument is present and is a CommentLiveBean.
        commemtLiveBean?.let { viewModel.commentLiveBean = it }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.add(resources.getString(R.string.content_view_contentstream_comment))
        titles.add(resources.getString(R.string.content_view_contentstream_like))
        val tabLayout = viewBind.tlTablayout
        val vp = viewBind.vp
        // Keeps both pages alive off screen.
        vp.offscreenPageLimit = 2

        // Swiping is off, so pages change only through tab selection, which the mediator passes to
        // the pager.
        vp.isUserInputEnabled = false

        // The adapter stays null when the fragment has no activity.
        val adapter = activity?.let {
            CommentLikePageAdapter(
                it,
                null,
                commentThumbUpAction,
                UserInfoServiceManager.isSelf(viewModel.commentLiveBean?.content_userid ?: ""),
                arguments
            )
        }
        dialogStatusListener?.let {
            viewModel.addDialogStatusListener(it)
        }
        vp.adapter = adapter
        TabLayoutMediator(tabLayout, vp) { tab: TabLayout.Tab, position: Int ->
            val customView: CommentLiveTabCustomView? = makeView(position)
            // For anyone but the content owner, the like tab view is passed to makeGone and
            // disabled.
            if (position == 1) {
                if (!UserInfoServiceManager.isSelf(viewModel.commentLiveBean?.content_userid ?: "")) {
                    customView?.let { makeGone(customView) }
                    customView?.isEnabled = false
                }
            }
            if (customView != null) {
                tab.customView = customView
            } else {
                tab.text = titles[position]
            }
        }.attach()

        tabLayout.setSelectedTabIndicatorHeight(0) // 移除 tab 切换下的线
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                activity?.let {
                    // Each tab change is reported with action_id comment_tab for position 0 and
                    // like_tab otherwise, plus the listed parameter names.
                    PageTrackHelper.findTrackNode(it)?.clickWidget(
                        hashMapOf(
                            "action_id" to if (position == 0) "comment_tab" else "like_tab"
                        ), arrayListOf(
                            "page",
                            "card",
                            "boop_like_num",
                            "show_off_id",
                            "friend_id",
                            "boop_comment_num",
                            "previous_page",
                        )
                    )
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Example: the owner viewing content with a non-empty topupLikeUserId gets index 1, while
        // anyone else, or an empty id, gets 0. Selecting tab 1 also fires the tracking listener
        // added above. Tab 0 is already selected after attach, so selecting it only reaches the
        // empty onTabReselected.
        val index = if (UserInfoServiceManager.isSelf(viewModel.commentLiveBean?.content_userid ?: "") && !TextUtils.isEmpty(
                viewModel.commentLiveBean?.topupLikeUserId)
        ) 1 else 0
        tabLayout.getTabAt(index)?.select()
        // This jumps the pager to the Like page only when the Like tab was chosen above, so the
        // pager and the tab selection stay in step.
        if (index == 1) {
            vp.setCurrentItem(1, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the view model does not keep the
        // listener past this view.
        dialogStatusListener?.let { viewModel.removeDialogStatusListener(it) }
    }

    fun setDialogStatusListener(dialogStatusListener: DialogStatusListener) {
        this.dialogStatusListener = dialogStatusListener
    }

    companion object {
        /**
         * The key under which callers put the CommentLiveBean in the arguments that initParams
         * reads.
         */
        const val BEAN_KEY = "Comment_Live_bean"
        private const val SELECT_TAB_COMMENT = "comment"
        private const val SELECT_TAB_LIKE = "like"
        private const val MAX_SIZE = 999
    }
}
