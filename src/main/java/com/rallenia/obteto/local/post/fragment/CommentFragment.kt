/*
 * Shows a content item's comment list with a bottom bar for liking the content and writing a
 * comment, and keeps the counters in the shared view model in step with the screen.
 * requestStatusStream loads pages through viewModel.requestCommentList, with lastId as the cursor
 * and the refresh layout used only for loading more. A send from the input popup goes through
 * onCommentSendListener to viewModel.addComment, and on success addComment puts the new comment at
 * the top and records it in addCommentList so later pages can skip it. commentBean and
 * commentPosition hold the reply target between opening the input box and sending. setListener
 * supplies the outside send listener and the event poster used after adds and deletes.
 */
package com.rallenia.obteto.local.post.fragment

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.zhouwei.library.CustomPopWindow
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.common.utils.tryCatch
import com.rallenia.obteto.databinding.FragmentCommentLivePageLayoutBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.buzz.helper.BuzzEventPoster
import com.rallenia.obteto.local.floating.collectShareFlow
import com.rallenia.obteto.local.post.action.CommonLikeAction
import com.rallenia.obteto.local.post.adapter.CommentLikeItemAdapter
import com.rallenia.obteto.local.post.bean.CommentBean
import com.rallenia.obteto.local.post.bean.CommentContentBean
import com.rallenia.obteto.local.post.util.ContentPopUtils
import com.rallenia.obteto.local.post.util.ContentPopUtils.CommentSendListener
import com.rallenia.obteto.local.report.ReportActivity
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.UserInfoServiceManager
import kotlin.collections.arrayListOf
import kotlin.collections.hashMapOf

/**
 * Acts as the adapter's click handler (passed to CommentLikeItemAdapter in initView), so row taps,
 * long-press menus and user taps all arrive at the overrides below.
 */
class CommentFragment : BaseCommentLikeFragment<CommentBean, FragmentCommentLivePageLayoutBinding>(),
    CommentLikeItemAdapter.Click {
    override fun createViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommentLivePageLayoutBinding {
        return FragmentCommentLivePageLayoutBinding.inflate(inflater, container, false)
    }

    /**
     * Set only by showPop.
     */
    private var commentPopWindow: CustomPopWindow? = null
    /**
     * Position of the comment being replied to; -1 when the input box was opened from the bottom
     * bar for a top-level comment.
     */
    private var commentPosition: Int = 0
    /**
     * Reply target. Null means a top-level comment; onSend and addComment read it to fill the
     * reply user and id fields.
     */
    private var commentBean: CommentBean? = null
    /**
     * Supplied through setListener; stays null until then, and the count events in addComment and
     * onDeleteComment are then skipped.
     */
    private var commentThumbUpAction: BuzzEventPoster? = null
    private var exteriorCommentSendListener: CommentSendListener? = null
    /**
     * Comments this fragment added at the top since it was created.
     * hideAlreadCommentsAddedToTopDate uses it to drop duplicates from later pages.
     */
    private var addCommentList: ArrayList<CommentBean> = ArrayList()

    /**
     * Builds a local copy of a comment the server just accepted and shows it at the top without
     * reloading. The author comes from the signed-in user and the reply fields from commentBean.
     * It then pushes the new total to the event poster and CommonLikeAction.
     */
    private fun addComment(inputComment: String, commentId: String, time: Long?) {
        val commentBean = CommentBean()
        commentBean.apply {
            userid = UserInfoServiceManager.getUserId()
            profile = UserInfoServiceManager.getProfile()
            nickname = UserInfoServiceManager.getNickName()
            replyUserid = this@CommentFragment.commentBean?.userid ?: ""
            replyNickname = this@CommentFragment.commentBean?.nickname ?: ""
            this.commentId = commentId
            content = inputComment
            contentId = mCommemtLiveBean?.content_id ?: ""
            bonIndexType = mCommemtLiveBean?.contentType.toString()
            bonIndexId = mCommemtLiveBean?.content_id ?: ""
            bonIndexUserId = mCommemtLiveBean?.content_userid ?: ""
            createTime = (time?.minus(20000)).toString()
            commentContent = CommentContentBean(inputComment).toJson()
        }
        // A count of zero means the adapter shows the empty view and the input prompt reads the
        // first-comment text set by the empty state. Both are reverted before the first row is
        // inserted.
        if (viewModel.commentTotalCount == 0) {
            adapter?.removeEmptyView()
            if (isAdded) {
                viewBind.etComment.setText(getString(R.string.content_view_comment_inputboxintro))
            }
        }
        // The count is raised before the row is added, so the checks below and the events see the
        // new total. For example, 0 becomes 1, which triggers the footer.
        viewModel.commentTotalCount++
        adapter?.addData(0, commentBean)
        addCommentList.add(commentBean)

        // The first comment on empty content is also the last one. The end-of-list footer is added
        // here because no load will run to add it.
        if (viewModel.commentTotalCount == 1) {
            showBottomView()
        }
        // status = 1 here marks an add; onDeleteComment sends the same event with status = 0 after
        // a removal.
        commentThumbUpAction?.postContentCommonEvent(
            mCommemtLiveBean?.content_id ?: "",
            mCommemtLiveBean?.content_userid ?: "",
            mCommemtLiveBean?.contentType ?: 0,
            viewModel.commentTotalCount,
            status = 1
        )
        CommonLikeAction.commentLikeCountNotification(
            mCommemtLiveBean?.content_id,
            mCommemtLiveBean?.content_userid,
            commentCount = viewModel.commentTotalCount,
            likeCount = viewModel.likeTotalCount
        )
        // The new row sits at index 0, so scrolling there keeps it in view whatever the user had
        // scrolled to.
        viewBind.rv.scrollToPosition(0)
    }

    // Comments added locally are already shown at the top, so drop them from a loaded page.
    private fun hideAlreadCommentsAddedToTopDate(date: MutableList<CommentBean>): MutableList<CommentBean> {
        // Nothing has been added locally, so the page is returned untouched and the nested scan is
        // skipped.
        if (addCommentList.isEmpty()) {
            return date
        }
        // Removes in place every page entry whose commentId matches any locally added comment. For
        // example, added [a] and page [b, a, c] leave [b, c]. The same list object is returned.
        val iterator = date.iterator()
        while (iterator.hasNext()) {
            val commentBean = iterator.next()
            val addIterator = addCommentList.iterator()
            while (addIterator.hasNext()) {
                if (addIterator.next().commentId == commentBean.commentId) {
                    iterator.remove()
                }
            }
        }
        return date
    }

    /**
     * Sends the toggled like state: 1 when the view model says not liked, 0 when it says liked.
     * Failure only shows the server message. The icon and count were already changed by
     * onLikeItemClick before this runs.
     */
    private fun onClickLikeTag() {
        viewModel.operateLike(
            if (!viewModel.likeFlag) 1 else 0,
            "4",
            onSuccess = {
            },
            onFail = { code, msg ->
                ToastUtils.show(msg)
            }
        )
    }

    /**
     * Deletes the comment at the long-pressed position. It logs the click, then asks the view
     * model to delete using the row's ids. When the position is out of range, getOrNull gives null
     * and every id falls back to an empty string.
     */
    private fun onDeleteComment(position: Int) {
        adapter?.data?.let { list ->
            activity?.let {
                PageTrackHelper.findTrackNode(it)?.clickWidget(
                    hashMapOf(
                        "action_id" to "comment_delete"
                    ),
                    arrayListOf(
                        "page", "card", "boop_like_num", "boop_comment_num",
                        "show_off_id", "friend_id", "previous_page"
                    )
                )
            }
            var item = list.getOrNull(position)
            viewModel.deleteComment(
                item?.commentId ?: "",
                UserInfoServiceManager.getUserId(),
                item?.bonIndexType ?: "",
                item?.bonIndexId ?: "",
                item?.bonIndexUserId ?: "",
                item?.masterCommentId ?: "",
                viewModel.commentTotalCount,
                {
                    // Runs only after the server confirms. The counter is lowered and the row
                    // removed by the position captured when the menu was opened.
                    viewModel.commentTotalCount--
                    adapter?.removeAt(position)
                    // Removing the last comment brings back the same empty view and first-comment
                    // prompt that requestStatusStream shows for an empty first page.
                    if (viewModel.commentTotalCount == 0) {
                        adapter?.showEmptyList("comment")
                        viewBind.etComment.setText(getString(R.string.homepage_square_close_commentcomponent_firstcomment))
                    }
                    ToastUtils.show(getString(R.string.global_toast_content_deleted))
                    commentThumbUpAction?.postContentCommonEvent(
                        mCommemtLiveBean?.content_id ?: "",
                        mCommemtLiveBean?.content_userid ?: "",
                        mCommemtLiveBean?.contentType ?: 0,
                        viewModel.commentTotalCount,
                        status = 0
                    )
                },
                onFail = { msg -> ToastUtils.show(msg) }
            )
        }


    }

    /**
     * Updates the like button first, then sends the request. The count shown is worked out from a
     * local copy of likeTotalCount: if the content was liked, 5 shows 4 and the unlike animation
     * plays; otherwise 5 shows 6. A result of 0 or less shows the placeholder text instead of a
     * number. The view model's counter is not changed here.
     */
    private fun onLikeItemClick() {
        var likeCount = viewModel.likeTotalCount
        activity?.apply {
            PageTrackHelper.findTrackNode(this)
                ?.clickWidget(
                    hashMapOf(
                        "action_id" to if (viewModel.likeFlag) "unlike" else "like"
                    ),
                    arrayListOf(
                        "page", "card", "boop_like_num", "boop_comment_num",
                        "show_off_id", "friend_id", "previous_page"
                    )
                )
        }

        if (viewModel.likeFlag) {
            viewBind.ivLikeCount.setImageResource(R.drawable.icon_stream_unliked)
            viewBind.lottieLikeAnim.setImageAssetsFolder(LottiePathUtil.getAnimationPath("map_poi_unlike/images/"))
            viewBind.lottieLikeAnim.setAnimation(LottiePathUtil.getAnimationPath("map_poi_unlike/data.json"))
            likeCount--
        } else {
            viewBind.ivLikeCount.setImageResource(R.drawable.icon_liked)
            viewBind.lottieLikeAnim.setImageAssetsFolder(LottiePathUtil.getAnimationPath("map_poi_like/images/"))
            viewBind.lottieLikeAnim.setAnimation(LottiePathUtil.getAnimationPath("map_poi_like/data.json"))
            likeCount++
        }
        viewBind.tvLikeCount.text = if (likeCount > 0) {
            likeCount.formatAbbreviated(1)
        } else {
            getStrRes(R.string.map_map_distant_others_like)
        }
        // The animation plays once, with the static icon hidden so the two don't overlap.
        viewBind.lottieLikeAnim.repeatCount = 0
        viewBind.ivLikeCount.makeInVisible()
        viewBind.lottieLikeAnim.makeVisible()
        // Clearing old listeners first keeps repeated taps from stacking end callbacks, each of
        // which would send another like request.
        viewBind.lottieLikeAnim.removeAllAnimatorListeners()
        viewBind.lottieLikeAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The like request is sent only when the animation ends. A cancelled animation sends
            // nothing and leaves the static icon hidden.
            override fun onAnimationEnd(animation: Animator) {
                viewBind.ivLikeCount.makeVisible()
                viewBind.lottieLikeAnim.makeGone()
                onClickLikeTag()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        viewBind.lottieLikeAnim.playAnimation()
    }

    /**
     * Opens the report screen for one comment. The tracked action id depends on whether the
     * comment's author is the signed-in user. The scene key and parameter map are chosen by the
     * content's contentType.
     */
    private fun openReportPage(bean: CommentBean?) {
        activity?.apply {
            PageTrackHelper.findTrackNode(this)
                ?.clickWidget(
                    hashMapOf(
                        "action_id" to if (UserInfoServiceManager.isSelf(bean?.userid ?: "")) "comment_report_host" else "comment_report_friend"
                    ),
                    arrayListOf(
                        "page", "card", "boop_like_num", "boop_comment_num",
                        "show_off_id", "friend_id", "previous_page"
                    )
                )
        }
        // A null bean or a detached fragment (no context) skips the report screen, but the click
        // is still tracked above.
        context?.apply {
            bean?.let { comment ->
                when (mCommemtLiveBean?.contentType) {
                    // This branch adds poiSpaceId and sends bizType. The last branch takes the
                    // original ids from the bonIndex fields instead of content_id and
                    // content_userid.
                    104 -> {
                        ReportActivity.open(
                            this,
                            "REPORT_CONTENT",
                            "Report_Poi_Content_Comment",
                            comment.userid ?: "",
                            mapOf(
                                "contentId" to comment.commentId,
                                "poiSpaceId" to (mCommemtLiveBean?.poiSpaceId ?: ""),
                                "originalUserId" to (mCommemtLiveBean?.content_userid ?: ""),
                                "originalContentId" to (mCommemtLiveBean?.content_id ?: ""),
                                "bizType" to mCommemtLiveBean?.contentType
                            )
                        )
                    }

                    105 -> ReportActivity.open(
                        this,
                        "REPORT_CONTENT",
                        "Report_DynamicStreamComment",
                        comment.userid ?: "",
                        mapOf(
                            "userId" to comment.userid,
                            "contentId" to comment.commentId,
                            "contentType" to mCommemtLiveBean?.contentType,
                            "originalUserId" to (mCommemtLiveBean?.content_userid ?: ""),
                            "originalContentId" to (mCommemtLiveBean?.content_id ?: ""),
                            "bonIndexType" to mCommemtLiveBean?.contentType
                        )
                    )

                    else -> ReportActivity.open(
                        this,
                        "REPORT_CONTENT",
                        "CommentDynamics_Report_Text",
                        comment.userid ?: "",
                        mapOf(
                            "userId" to comment.userid,
                            "contentId" to comment.commentId,
                            "contentType" to mCommemtLiveBean?.contentType,
                            "originalUserId" to (mCommemtLiveBean?.bonIndexUserId ?: ""),
                            "originalContentId" to (mCommemtLiveBean?.bonIndexId ?: ""),
                            "bonIndexType" to mCommemtLiveBean?.bonIndexType
                        )
                    )
                }

            }
        }
    }

    /**
     * Records whether the list sits exactly at its top: first visible position 0 with that row's
     * top edge at 0. A partly scrolled first row gives false. It also marks "comment" as the
     * current tab. It runs on every scroll event and on resume.
     */
    private fun refreshListToTop() {
        val layoutManager = viewBind.rv.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView = layoutManager.findViewByPosition(firstPosition)
        viewModel.childListToTops["comment"] =
            firstPosition == 0 && firstVisibleChildView != null && firstVisibleChildView.top == 0
        viewModel.currentTab = "comment"
    }


    /**
     * Pull-to-refresh is turned off and only load-more is on. Each load-more runs
     * requestStatusStream(false) with the current lastId.
     */
    fun initRefresh() {
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            requestStatusStream(false)
        }
    }

    /**
     * Adds the end-of-list footer at index 0. Load results clear footers with removeAllFooterView
     * before deciding whether to add it again.
     */
    private fun showBottomView() {
        val addView = LayoutInflater.from(context)
            .inflate(R.layout.layout_comment_like_bottom, null)
        adapter?.setFooterView(addView, 0)
    }

    /**
     * Opens the input popup wired to onCommentSendListener. The view model is told to raise its
     * dialog height; onDismiss later tells it to restore the height. A null recyclerView is passed
     * for top-level comments, and rvContent is passed for replies.
     */
    private fun showCommentInputBox(view: View, hints: String, recyclerView: RecyclerView?) {
        activity?.apply {
            ContentPopUtils.showInputCommentPop(
                this,
                recyclerView,
                view,
                hint = hints,
                onCommentSendListener,
                isShowKeyboard = true
            )
            viewModel.onNotifyDialogRaisedHeight()
        }
    }

    /**
     * Turns off both refresh and load-more and shows the error view. The retry button calls the
     * view model, which runs the lambda stored under "comment". That lambda reloads from the first
     * page, and requestStatusStream removes the entry again when it starts.
     */
    private fun showErrorView(isNetError: Boolean) {
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(false)
        adapter?.showEmptyErrorView(
            "comment",
            isNetError
        ) {
            viewModel.callPageErrorRefreshInvoke()
        }
        viewModel.pageErrorRefreshInvoke["comment"] =
            {
                requestStatusStream(true)
            }

    }

    /**
     * Shows contentView centred horizontally, 120dp above the anchor's bottom edge. measure(0, 0)
     * uses unspecified specs to get the natural width. For example, a 1080px screen and a 400px
     * view give xOffset (1080 - 400) / 2 = 340.
     */
    private fun showPop(view: View, contentView: View) {
        var xOffset = 0
        var yOffset = 0
        context?.apply {
            contentView.measure(0, 0)
            val width = contentView.measuredWidth
            xOffset =
                (ScreenUtils.getScreenWidth(requireContext()) - width) / 2
            yOffset = DensityUtil.dp2px(120f);
        }

        commentPopWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(contentView)
            .size(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            .setAnimationStyle(R.style.AlphaWindow200)
            .create()
            .showAsDropDown(view, xOffset, -yOffset)
    }

    /**
     * When the view model disallows item handling, an empty list is returned so no long-press menu
     * is offered. Otherwise the default actions of the Click interface are used.
     */
    override fun buildCommentLongAction(
        view: View,
        position: Int,
        bean: CommentBean?,
        lifecycleOwner: LifecycleOwner?,
    ): ArrayList<Pair<String, Int>> {
        if (!viewModel.canHandleItem) {
            return ArrayList()
        }
        return super<CommentLikeItemAdapter.Click>.buildCommentLongAction(view, position, bean, lifecycleOwner)
    }

    /**
     * The like count and icon shown in the bottom bar follow the view model's flows. A count of 0
     * or less shows the placeholder text, the same rule as onLikeItemClick.
     */
    override fun initListener() {
        super.initListener()
        collectShareFlow(viewModel.likeTotalFlow) {
            viewBind.tvLikeCount.text = if (it > 0) {
                it.formatAbbreviated(1)
            } else {
                getStrRes(R.string.map_map_distant_others_like)
            }
        }

        collectShareFlow(viewModel.likeFlagFlow) {
            if (it) {
                viewBind.ivLikeCount.setImageResource(R.drawable.icon_liked)
            } else {
                viewBind.ivLikeCount.setImageResource(R.drawable.icon_stream_unliked)
            }
        }
    }

    /**
     * Creates the adapter only when a context exists, then hands the recycler view and refresh
     * layout to the base class fields used by loading. refreshLayout and rvContent must be
     * assigned before initRefresh and any request runs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adapter = context?.let { CommentLikeItemAdapter(this) }
        viewBind.tvLikeCount.text =
            getStrRes(R.string.map_map_distant_others_like)
        viewBind.rv.apply {
            layoutManager = this@CommentFragment.layoutManager
            adapter = this@CommentFragment.adapter
        }
        refreshLayout = viewBind.refreshLayout
        rvContent = viewBind.rv
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                refreshListToTop()
            }
        })
        initRefresh()
        // With hideBottomLayout the bar stays hidden and no like or comment handlers are attached,
        // so liking and top-level commenting are unavailable.
        mCommemtLiveBean?.apply {
            if (hideBottomLayout) {
                viewBind.llComment.makeGone()
            } else {
                viewBind.llComment.makeVisible()
                viewBind.layoutLike.setOnSafeClickListener {
                    onLikeItemClick()
                }
                // Clears any reply target left from an earlier reply tap, so this input sends a
                // top-level comment.
                viewBind.etComment.setOnClickListener {
                    commentBean = null
                    commentPosition = -1
                    showCommentInputBox(
                        viewBind.llComment,
                        getString(R.string.content_view_comment_inputboxintro),
                        null
                    )
                    activity?.apply {
                        PageTrackHelper.findTrackNode(this)
                            ?.clickWidget(
                                hashMapOf(
                                    "action_id" to "comment_import",
                                ),
                                arrayListOf(
                                    "page", "card", "boop_like_num", "boop_comment_num",
                                    "show_off_id", "friend_id", "previous_page"
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * Listener passed to every input popup opened by showCommentInputBox. The outside listener
     * from setListener is called for both dismiss and send.
     */
    var onCommentSendListener: CommentSendListener = object : CommentSendListener {

        private fun isStrangerForFriendServiceManager(userId: String): Boolean {
            return friendRelationManager.getFriend(userId) == null
        }

        // Brings back the bottom bar unless the content hides it, and undoes the height raise made
        // in showCommentInputBox.
        override fun onDismiss() {
            super.onDismiss()
            mCommemtLiveBean?.apply {
                if (!hideBottomLayout) {
                    viewBind.llComment.makeVisible()
                }
            }
            viewModel.onNotifyDialogRestoreHeight()
            exteriorCommentSendListener?.onDismiss()
        }

        // The outside listener is notified before the blank check, so it also sees empty or
        // whitespace-only input that is then rejected here.
        override fun onSend(comment: String) {
            exteriorCommentSendListener?.onSend(comment)
            if (comment.isBlank()) {
                ToastUtils.show(R.string.content_post_comment_toast_null)
                return
            }
            val bonIndexId = mCommemtLiveBean?.content_id
            val bonIndexUserId = mCommemtLiveBean?.content_userid
            // bonIndexType is parsed from text and falls back to contentType, then to 0. For
            // example, "abc" parses to null, so contentType is used.
            val bonIndexType = mCommemtLiveBean?.bonIndexType?.toIntOrNull()
                ?: mCommemtLiveBean?.contentType
                ?: 0
            activity?.let {
                PageTrackHelper.findTrackNode(it)?.clickWidget(
                    hashMapOf(
                        "action_id" to if (commentBean == null) "comment_import_finish" else "reply_finish"
                    ),
                    arrayListOf(
                        "page", "card", "boop_like_num", "boop_comment_num",
                        "show_off_id", "friend_id", "previous_page"
                    )
                )
            }
            // Replies pass the target's userid and commentId; top-level comments pass empty
            // strings. The local row is only added in onSuccess, after the server returns the new
            // id and time.
            viewModel.addComment(
                mCommemtLiveBean?.poiSpaceId ?: "",
                bonIndexId,
                bonIndexUserId,
                viewModel.commentTotalCount,
                UserInfoServiceManager.getUserId(),
                commentBean?.userid ?: "",
                commentBean?.commentId ?: "",
                comment,
                "4",
                bonIndexType,
                onSuccess = { commentId, time ->
                    addComment(comment, commentId ?: "", time)
                    ToastUtils.show(R.string.global_share_chat_toast_send)
                },
                onFail = { code, msg ->
                    ToastUtils.show(msg)
                    CommonLikeAction.addNewCommentFail(
                        bonIndexId,
                        bonIndexUserId,
                        code
                    )
                }
            )

            // is_friend is "2" when the content owner is the signed-in user, "0" when the owner is
            // not in the friend list, and "1" otherwise, including when the owner id is null. This
            // tracking runs right after the request is issued, without waiting for its result.
            val isFriendValue = if (bonIndexUserId != null && isStrangerForFriendServiceManager(bonIndexUserId)) {
                "0"
            } else {
                "1"
            }
            val isFriendParams = if (bonIndexUserId != null && UserInfoServiceManager.isSelf(bonIndexUserId)) {
                "2"
            } else {
                isFriendValue
            }
            // Comments reached from the POI space detail page use a shorter tracking payload. All
            // other pages send the card, friend, doc and buzz fields.
            if (mCommemtLiveBean?.previousPage == "PagePoiSpaceDetail") {
                LocalTrack.postComment(
                    LocalTrack.Builder()
                        .addParams("page", mCommemtLiveBean?.previousPage)
                        .addParams("poi_space_id", mCommemtLiveBean?.poiSpaceId)
                        .addParams("post_id", mCommemtLiveBean?.content_id)
                        .addParams("post_type", mCommemtLiveBean?.contentType.toString())
                        .addParams("comment_id", mCommemtLiveBean?.content_id)
                        .build()
                )
            } else {
                val builder = LocalTrack.Builder()
                    .addParams("page", mCommemtLiveBean?.previousPage)
                    .addParams("card", "comment_card")
                    .addParams("friend_id", bonIndexUserId)
                    .addParams("doc_id", mCommemtLiveBean?.bonIndexId)
                    .addParams("buzz_id", mCommemtLiveBean?.buzzId)
                // JSONObject throws on text that is not a JSON object. The tryCatch wrapper keeps
                // a bad transInfo from stopping the postComment call below.
                tryCatch {
                    builder.addParams("trans_info", JSONObject(mCommemtLiveBean?.transInfo ?: ""))
                }
                LocalTrack.postComment(
                    builder
                        .addParams("comment_id", mCommemtLiveBean?.content_id)
                        .addParams("is_friend", isFriendParams)
                        .addParams("doc_type", mCommemtLiveBean?.docType)
                        .addParams("publish_time", mCommemtLiveBean?.createTime)
                        .build()
                )
            }

        }
    }

    /**
     * Tapping a comment opens a reply box addressed to its author. In read-only mode only a toast
     * is shown. Tapping one's own comment, or any comment when the bottom bar is hidden, does
     * nothing.
     */
    override fun onCommendContentClick(view: View, position: Int, bean: CommentBean?) {
        if (!viewModel.canHandleItem) {
            ToastUtils.show(R.string.content_view_contentdetails_toast_onlyview)
            return
        }
        if (bean?.userid != UserInfoServiceManager.getUserId()) {
            val liveBean = mCommemtLiveBean
            if (liveBean != null && !liveBean.hideBottomLayout) {
                // The reply target is stored before the popup opens, so onSend and addComment can
                // read it when the user sends.
                commentBean = bean
                commentPosition = position
                showCommentInputBox(
                    view,
                    getString(R.string.content_view_contentstream_reply) + bean?.nickname,
                    rvContent
                )
                activity?.let {
                    PageTrackHelper.findTrackNode(it)?.clickWidget(
                        hashMapOf(
                            "action_id" to "reply"
                        ),
                        arrayListOf(
                            "page", "card", "boop_like_num", "boop_comment_num",
                            "show_off_id", "friend_id", "previous_page"
                        )
                    )
                }
            }
        }
    }

    /**
     * The body is empty, so thumb-up taps on comments have no effect here and failed is never
     * called.
     */
    override fun onCommentItemThumbUpClick(
        item: CommentBean,
        position: Int,
        failed: () -> Unit
    ) {

    }

    /**
     * Only "comment_delete" and "comment_report" are handled; any other action string is ignored.
     */
    override fun onCommentLongAction(
        action: String,
        view: View,
        position: Int,
        bean: CommentBean?
    ) {
        when (action) {
            "comment_delete" -> onDeleteComment(position)
            "comment_report" -> openReportPage(bean)
        }
    }

    /**
     * Recomputes the at-top flag, which also marks this tab current, then logs a card view with
     * the content's buzz and doc fields.
     */
    override fun onResume() {
        super.onResume()
        refreshListToTop()
        LocalTrack.viewCard(
            LocalTrack
                .Builder()
                .setPage(mCommemtLiveBean?.previousPage ?: "")
                .setCard("comment_card")
                .addParams("buzz_id", mCommemtLiveBean?.buzzId)
                .addParams("buzz_topic_id", mCommemtLiveBean?.buzzTopicId)
                .addParams("doc_id", mCommemtLiveBean?.bonIndexId)
                .addParams("doc_type", mCommemtLiveBean?.docType)
                .addParams("friend_id", mCommemtLiveBean?.bonIndexUserId)
                .build()
        )
    }

    override fun onUserClick(userId: String) {
        openHomePage(userId)
    }

    /**
     * Loads a page of comments. With isRefresh the cursor is cleared and the first page replaces
     * the list. Otherwise the page after lastId is appended. Without content, the bar is hidden
     * and nothing is requested.
     */
    override fun requestStatusStream(isRefresh: Boolean) {
        if (mCommemtLiveBean == null) {
            refreshLayout.finishRefresh()
            viewBind.llComment.makeGone()
            return
        }
        // A load is starting, so any stored error-retry action for this tab is dropped;
        // showErrorView stores it again if this load fails.
        viewModel.pageErrorRefreshInvoke.remove("comment")
        if (isRefresh) {
            lastId = ""
            viewModel.requestCommentList(
                mCommemtLiveBean?.content_id,
                mCommemtLiveBean?.content_userid,
                mCommemtLiveBean?.bonIndexType?.toIntOrNull() ?: mCommemtLiveBean?.contentType,
                lastId,
                topupCommentId = mCommemtLiveBean?.topupCommentId,
                onSuccess = { bean ->
                    if (!isAdded) return@requestCommentList
                    refreshLayout.makeVisible()
                    adapter?.removeAllFooterView()
                    refreshLayout.finishRefresh()
                    if (bean.comments.isEmpty()) {
                        // An empty first page resets the counter to 0 and turns off load-more.
                        // addComment later relies on that zero to remove this empty view.
                        adapter?.showEmptyList("comment")
                        viewBind.etComment.setText(getString(R.string.homepage_square_close_commentcomponent_firstcomment))
                        viewModel.commentTotalCount = 0
                        refreshLayout.setEnableLoadMore(false)
                    } else {
                        if (!mCommemtLiveBean!!.hideBottomLayout) {
                            viewBind.llComment.makeVisible()
                        }
                        viewBind.etComment.setText(getString(R.string.content_view_comment_inputboxintro))
                        // The counter is taken from the server total, not from the page size, so
                        // it stays correct when more pages remain.
                        viewModel.commentTotalCount = bean.total
                        lastId = bean.lastId
                        adapter?.setNewInstance(bean.comments)
                        // A blank lastId means this was the last page: the end footer is added and
                        // load-more turned off. Otherwise the no-more-data state is reset for the
                        // next scroll.
                        if (bean.lastId.isBlank()) {
                            showBottomView()
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            refreshLayout.setEnableLoadMore(false)
                        } else {
                            refreshLayout.resetNoMoreData()
                            refreshLayout.setEnableLoadMore(true)
                        }
                    }
                },
                onFail = { code, _ ->
                    refreshLayout.finishRefresh()
                    showErrorView(code != -1)
                }
            )
        } else {
            // Later pages pass an empty topupCommentId, which is sent only with the first page.
            viewModel.requestCommentList(
                mCommemtLiveBean?.content_id,
                mCommemtLiveBean?.content_userid,
                mCommemtLiveBean?.bonIndexType?.toIntOrNull() ?: mCommemtLiveBean?.contentType,
                lastId,
                topupCommentId = "",
                onSuccess = { bean ->
                    adapter?.removeAllFooterView()
                    refreshLayout.finishLoadMore()
                    if (bean.comments.isNotEmpty()) {
                        // An empty page leaves lastId and load-more unchanged. Non-empty pages are
                        // filtered against locally added comments before being appended.
                        lastId = bean.lastId
                        adapter?.addData(hideAlreadCommentsAddedToTopDate(bean.comments))
                        if (bean.lastId.isBlank()) {
                            showBottomView()
                            refreshLayout.finishLoadMoreWithNoMoreData()
                            refreshLayout.setEnableLoadMore(false)
                        }
                    }
                },
                onFail = { _, msg ->
                    refreshLayout.finishLoadMore()
                    ToastUtils.show(msg)
                }
            )
        }

    }

    /**
     * Both values may be null. Until this is called, sends and dismisses are not forwarded and no
     * count events are posted.
     */
    fun setListener(
        exteriorCommentSendListener: CommentSendListener?,
        commentThumbUpAction: BuzzEventPoster?
    ) {
        this.exteriorCommentSendListener = exteriorCommentSendListener
        this.commentThumbUpAction = commentThumbUpAction
    }

}
