/*
 * Binds feed posts that carry a video to their list row and handles every tap on that row, as one
 * provider inside a multi-type adapter. convert fills a cached view binding from a FeedStreamBean
 * and reports the first exposure of each bean. onChildClick sends taps to profile, detail, chat,
 * comment-input or like handling. A like updates the count text at once, plays an animation, and
 * only when it ends asks CommentLikeViewModel to change the like. While the lifecycle owner lives
 * between onCreate and onDestroy, the provider listens for like, comment and show-off events,
 * rewrites the matching beans in the adapter data and refreshes the list.
 */
package com.rallenia.obteto.local.contentStream.item

import android.animation.Animator
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeInVisible
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.setTextMiddle
import com.rallenia.obteto.databinding.ItemContentStreamVideoBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.formatter.DateFormatter
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.fragment.FeedDetailsFragment
import com.rallenia.obteto.local.contentStream.fragment.SubjectDetailsFragment
import com.rallenia.obteto.local.fragment.PreviewVideoFragment
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.post.util.ContentPopUtils
import com.rallenia.obteto.local.post.viewmodel.CommentLikeViewModel
import com.rallenia.obteto.local.widget.StreamVideoBean
import com.rallenia.obteto.local.widget.StreamVideoView
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.track.page.PageTrackHelper
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xevent.getXEventManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.PostReportHelper
import utils.UserInfoServiceManager
import zap.ZapTicket

/**
 * lifecycleOwner is both observed for registration and used to find the page track node and to
 * report post actions; previousPage is forwarded as from_page when the show-off detail page opens,
 * and currentPage gates the relation tips and tags click tracking.
 */
class PostVideoItemProvider(
    private val lifecycleOwner: LifecycleOwner,
    private val commentLikeViewModel: CommentLikeViewModel,
    private val previousPage: String = "",
    private val currentPage: String = "",
) : BaseItemProvider<MultiItemEntity>(), DefaultLifecycleObserver {
    //标签的匹配
    private val tagPattern = "#[^#\\s\\n]+(?=[#\\s\\n]|$)"

    /**
     * Child ids must be registered here for onChildClick to receive taps on those views.
     */
    init {
        addChildClickViewIds(
            R.id.layoutStreamContent, R.id.layoutProfileView, R.id.tvActiveUserName,
            R.id.tvNameBarBtn, R.id.tvActiveContent, R.id.layoutLike, R.id.tvLikeCount,
            R.id.ivCommentIcon, R.id.tvStreamGuide, R.id.tvCommentCount
        )
        // Adding the observer replays lifecycle events up to the owner's current state, so
        // onCreate, and with it event registration, runs even if the owner was already created.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The multi-type adapter hands items whose item type equals this value to this provider, so it
     * must match the type the feed beans report.
     */
    override val itemViewType: Int get() = 103

    override val layoutId: Int get() = R.layout.item_content_stream_video

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Any entity reaching this provider is assumed to be a FeedStreamBean; another type makes
        // the cast throw.
        val bean = item as FeedStreamBean
        // The binding is stored in the item view's tag, so bind runs once per row view and
        // recycled rows reuse it.
        val binding = (holder.itemView.tag as? ItemContentStreamVideoBinding) ?: ItemContentStreamVideoBinding.bind(holder.itemView).also {
            holder.itemView.tag = it
        }
        // Both branches set the background, so a recycled row never keeps the previous post's
        // colour.
        val isNft = bean.contentType == 1
        if (isNft) {
            binding.layoutStreamContent.setBackgroundResource(R.color.color_000000_03)
        } else {
            binding.layoutStreamContent.setBackgroundResource(R.color.white)
        }
        binding.layoutProfileView.loadImage(bean.profile)
        binding.layoutProfileView.setOnlineStatus(bean.onlineStatus?.status == 1)
        binding.profileAvatarRing.userId = bean.userId
        binding.profileAvatarRing.setRing(bean.hasUnreadShowoff, "feed")

        // Runs on every bind but reports only once per bean, because it marks the bean as viewed.
        onTrackViewCard(bean)
        val isVip = bean.vipType == 1
        val isBFF = bean.isBff == 1
        val isOfficialUser = bean.userType == 9
        binding.tvActiveUserName.setData(bean.nickname, isVip, isBFF, isOfficialUser)
        binding.tvStreamGuide.text =
            context.getString(R.string.content_view_comment_replysomeone, bean.nickname)
        // The bean in the tag lets code holding only the view find the post it belongs to.
        binding.tvStreamGuide.tag = bean
        binding.tvStreamGuide.visibility = if (bean.hasCommentGuide) View.VISIBLE else View.GONE

        // The chat button is hidden on the user's own posts, so onGoConversation is reachable only
        // for other users.
        if (UserInfoServiceManager.isSelf(bean.userId)) {
            binding.tvNameBarBtn.visibility = View.GONE
        } else {
            binding.tvNameBarBtn.visibility = View.VISIBLE
            binding.tvNameBarBtn.text =
                context.getString(R.string.mine_profile_profile_bottom_chat)
        }


        val showData = bean.showData
        binding.tvActiveContent.setText(showData?.text ?: "")
        binding.tvActiveContent.setExpandedClickListener {
            PostReportHelper.onReportPost(lifecycleOwner, bean.cardId, "expanded")
        }
        // A null or empty text hides the text view entirely instead of leaving an empty line.
        binding.tvActiveContent.visibility =
            if (showData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // An empty subject is ignored, so no subject page opens without a name.
        binding.tvActiveContent.setSubjectClickListener {
            if (it.isNotEmpty()) {
                goSubjectDetailPage(it)
            }
        }


        val streamVideo = showData?.video
        // The video block shows only when a video exists and its videoUrl is non-empty; otherwise
        // the whole block is gone.
        if (streamVideo != null && !TextUtils.isEmpty(streamVideo.videoUrl)) {
            binding.layoutVideo.setVideoBean(
                StreamVideoBean(
                    streamVideo.url, streamVideo.videoUrl, streamVideo.width, streamVideo.height
                )
            )
            // The listener is replaced on each bind, so it always captures the bean and video of
            // the post currently shown.
            binding.layoutVideo.setOnVideoClickListener(object : StreamVideoView.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    onTrackClickItem(bean, "video")
                    PreviewVideoFragment.openPage(
                        context as FragmentActivity,
                        streamVideo.url,
                        streamVideo.videoUrl,
                        streamVideo.width,
                        streamVideo.height,
                        shareView = binding.layoutVideo
                    )
                }
            })
            makeVisible(binding.layoutVideo)
        } else {
            makeGone(binding.layoutVideo)
        }
        //处理时间&地点
        val locationName = showData?.locationName
        // The location marker, text and separator are shown or hidden together, so the time stands
        // alone when there is no location.
        val hasLocation = !TextUtils.isEmpty(locationName)
        val time = DateFormatter.formatLong(bean.createTime)
        binding.tvStreamTime.setTextMiddle(time.toString())
        if (hasLocation) {
            binding.ivLocationMarker.visibility = View.VISIBLE
            binding.tvStreamLocation.visibility = View.VISIBLE
            binding.tvStreamSplit.visibility = View.VISIBLE
            binding.tvStreamLocation.setTextMiddle(locationName)
            binding.tvStreamLocation.requestLayout()
        } else {
            binding.ivLocationMarker.visibility = View.GONE
            binding.tvStreamLocation.visibility = View.GONE
            binding.tvStreamSplit.visibility = View.GONE
        }

        //处理likeView
        if (!bean.likeFlag) {
            // An unliked post shows the like animation and a liked one the unlike animation; each
            // is reset to frame 0 because a finished play leaves the last frame on screen.
            makeVisible(binding.lottieLikeAnim)
            makeInVisible(binding.lottieUnlikeAnim)
            binding.lottieLikeAnim.frame = 0
        } else {
            makeInVisible(binding.lottieLikeAnim)
            makeVisible(binding.lottieUnlikeAnim)
            binding.lottieUnlikeAnim.frame = 0
        }
        // Any count of zero or less shows the verb label instead of a number; the comment count
        // below follows the same rule.
        binding.tvLikeCount.text = if (bean.likesNum > 0) {
            bean.likesNum.formatAbbreviated(1)
        } else {
            getStrRes(R.string.content_view_contentstream_like_verb)
        }

        binding.tvCommentCount.text = if (bean.commentsNum > 0) {
            bean.commentsNum.formatAbbreviated(1)
        } else {
            getStrRes(R.string.content_view_contentstream_comment_verb)
        }

        //Relation
        if (bean.relationIcon != null && currentPage == "PageNewsFlow") {
            binding.tvRelationTips.visibility = View.VISIBLE
        } else {
            binding.tvRelationTips.visibility = View.GONE
        }
        bean.relationIcon?.let {
            val d = BitmapDrawable(MainApp.instance.resources, it)
            binding.tvRelationTips.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null)
        }
        binding.tvRelationTips.text = bean.relationTips
    }

    /**
     * Each branch both acts and tracks, so a new clickable view needs its id in the init list and
     * a branch here.
     */
    override fun onChildClick(
        helper: BaseViewHolder, view: View, item: MultiItemEntity, position: Int
    ) {
        super.onChildClick(helper, view, item, position)
        val bean = item as FeedStreamBean
        when (view.id) {
            R.id.tvActiveUserName, R.id.layoutProfileView -> {
                // Only the avatar, and only when hasUnreadShowoff is 2, opens the show-off detail
                // page; the user name always opens the profile, and both cases track and report
                // head.
                if (view.id == R.id.layoutProfileView && bean.hasUnreadShowoff == 2) {
                    val param = mutableMapOf<String, Any>()
                    param["open_type"] = 0
                    param["user_id"] = bean.userId
                    param["show_off_id"] = ""
                    param["create_time"] = 0
                    param["is_show_comment"] = false
                    param["is_feature"] = false
                    param["from_page"] = previousPage
                    param["is_follow_boop_head"] = 0
                    NavigatorManager.push(context, "recommend_details_page", param)
                } else {
                    goUserProfiler(helper.itemView, bean)
                }
                onTrackClickItem(bean, "head")
                PostReportHelper.onReportPost(lifecycleOwner, bean.cardId, "head")

            }

            R.id.tvNameBarBtn -> onGoConversation(bean)

            // Tapping the body or its text opens the detail page with the comment area closed.
            R.id.layoutStreamContent, R.id.tvActiveContent -> {
                goRecommendDetailsPage(helper.itemView, bean)
                onTrackClickItem(bean, "post")
            }

            // The tap is tracked as comment_import before the input box opens; sending is tracked
            // separately in showCommentInputBox.
            R.id.tvStreamGuide -> {
                val lChildTracker = JSONObject()
                lChildTracker.put("page", currentPage)
                lChildTracker.put("card", "comment_import_card")
                lChildTracker.put("action_id", "comment_import")
                LocalTrack.clickWidget(lChildTracker)
                showCommentInputBox(
                    view, context.getString(R.string.content_view_comment_inputboxintro), bean
                )
            }

            R.id.layoutLike, R.id.tvLikeCount -> onLikeItemClick(helper.itemView, bean)
            R.id.ivCommentIcon, R.id.tvCommentCount -> {
                onCommentItemClick(helper.itemView, bean)
            }
        }
    }

    /**
     * Returns silently when the view is not inside a FragmentActivity; the source page comes from
     * the track node and falls back to PageNewsFlow, and isShowComment is true only from
     * onCommentItemClick.
     */
    private fun goRecommendDetailsPage(view: View, item: FeedStreamBean, isShowComment: Boolean = false) {
        val context = view.context as? FragmentActivity ?: return
        val trackNode = PageTrackHelper.findTrackNode(lifecycleOwner)
        val pageName = trackNode?.pageName ?: "PageNewsFlow"
        val params = Intent().apply {
            putExtra("arg_feed_info", item)
            putExtra("arg_from_page", pageName)
            putExtra("arg_show_comment_layout", isShowComment)
        }
        val name = FeedDetailsFragment::class.java.name
        SubpageActivity.startActivity(context, name, params)
    }

    private fun goSubjectDetailPage(subject: String) {
        val context = context as? FragmentActivity ?: return
        SubjectDetailsFragment.openSubjectDetailPage(context, subject, currentPage)
    }

    /**
     * The profile page always receives PageStreamDoc as previousPage, whatever page the feed is
     * on.
     */
    private fun goUserProfiler(view: View, item: FeedStreamBean) {
        val context = view.context as? FragmentActivity ?: return
        val params = mutableMapOf<String, Any>()
        params["userid"] = item.userId
        params["previousPage"] = "PageStreamDoc"
        NavigatorManager.push(context, "profile_page", params)
    }

    /**
     * Returns true only when the item is the last entry of the adapter data; a missing item, a
     * missing adapter or any exception gives false.
     */
    private fun isBottomItem(item: FeedStreamBean): Boolean {
        var isBottom = false
        try {
            val indexOf = getAdapter()!!.data.indexOf(item)
            if (indexOf >= 0) {
                isBottom = indexOf == getAdapter()!!.data.size - 1
            }
        } catch (e: Exception) {
        }
        return isBottom
    }

    /**
     * Opens the same detail page as a body tap but with the comment layout shown.
     */
    private fun onCommentItemClick(view: View, item: FeedStreamBean) {
        goRecommendDetailsPage(view, item, true)
        onTrackClickItem(item, "comment")
    }

    /**
     * Opens a one-to-one chat with the post's author through the ChatService action, then tracks
     * and reports im.
     */
    private fun onGoConversation(item: FeedStreamBean) {
        val params = JSONObject()
        params.put("page_source", "PageStreamList")
        params.put("isOfficial", false)
        params.put("userId", item.userId)
        params.put("nickname", item.nickname)
        params.put("profile", item.profile)
        params.put("conversationType", 1)
        ZapTicket("ChatService").withAction("open_conversation").withServiceParams(params).ship()
        onTrackClickItem(item, "im")
        PostReportHelper.onReportPost(lifecycleOwner, item.cardId, "im")
    }

    /**
     * Updates the count text optimistically without touching the bean; for example a liked post
     * with 5 likes shows 4, and an unliked post with 0 likes shows 1.
     */
    private fun onLikeItemClick(itemView: View, bean: FeedStreamBean) {
        val likeCount = if (bean.likeFlag) {
            bean.likesNum - 1
        } else {
            bean.likesNum + 1
        }
        onTrackClickItem(bean, if (bean.likeFlag) "unlike" else "like")
        var lottieAnim = itemView.findViewById<LottieAnimationView>(R.id.lottieLikeAnim)
        val lottieLikeAnim2 = itemView.findViewById<LottieAnimationView>(R.id.lottieUnlikeAnim)
        val guidelikeAnimLottie =
            itemView.findViewById<LottieAnimationView>(R.id.lottieGuideLikeAnim)
        itemView.findViewById<TextView>(R.id.tvLikeCount).text = if (likeCount > 0) {
            likeCount.formatAbbreviated(1)
        } else {
            getStrRes(R.string.content_view_contentstream_like_verb)
        }
        // A liked post plays the unlike animation and hides the like one; an unliked post plays
        // the like animation and hides the unlike one.
        if (bean.likeFlag) {
            makeInVisible(lottieAnim)
            lottieAnim = lottieLikeAnim2
        } else {
            makeInVisible(lottieLikeAnim2)
        }
        // A running guide animation is stopped and removed so it does not overlap the tapped one.
        if (guidelikeAnimLottie.isAnimating) {
            guidelikeAnimLottie.cancelAnimation()
            makeGone(guidelikeAnimLottie)
        }
        makeVisible(lottieAnim)
        // Old listeners are cleared first so repeated taps do not stack listeners and call
        // operationLike more than once per play.
        lottieAnim.removeAllAnimatorListeners()
        lottieAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // The server call waits for the animation to finish and reads the bean's likeFlag
            // then, which is still the state from before the tap.
            override fun onAnimationEnd(animation: Animator) {
                operationLike(bean)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        lottieAnim.playAnimation()
    }

    /**
     * Sends 1 to like an unliked post and 0 to unlike a liked one, along with the old count; on
     * failure the list rebinds from the unchanged bean, which undoes the optimistic text and
     * animation, and the error message is shown.
     */
    fun operationLike(item: FeedStreamBean) {
        commentLikeViewModel.operateLike(item.cardId,
            item.userId,
            item.contentBizType,
            if (!item.likeFlag) 1 else 0,
            item.likesNum,
            "3",
            onSuccess = {
            },
            onFail = { _: Int, s: String? ->
                getAdapter()?.notifyDataSetChanged()
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * Checks every item in the adapter data, applies refreshed to each match and refreshes the
     * list once if anything matched; with no adapter it does nothing.
     */
    fun refreshItemListAndNotify(
        checkRefresh: (item: MultiItemEntity) -> Boolean,
        refreshed: (item: MultiItemEntity) -> Unit
    ) {
        val adapter = getAdapter() ?: return
        var needRefresh = false
        adapter.data.forEach {
            if (checkRefresh.invoke(it)) {
                refreshed.invoke(it)
                needRefresh = true
            }
        }
        if (needRefresh) {
            adapter.notifyDataSetChanged()
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Registration here pairs with unRegister in onDestroy, so events reach this provider only
        // while its owner is alive.
        getXEventManager().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getXEventManager().unRegister(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Delivered on the main thread, so beans are changed and the adapter notified on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onXEvent(event: XBaseEvent) {
        when (event.name) {
            "kBuzzLikeNotification" -> {
                // A missing body or content_id gives an empty id, so only cards whose cardId
                // equals the event's id are updated.
                val extra = event.body as? JSONObject
                val contentId = extra?.optString("content_id") ?: ""
                val likeCount = extra?.optInt("like_count")
                // A missing like_flag leaves like null, which the update below writes as false; a
                // missing like_count writes 0.
                val like = if (extra?.has("like_flag") == true) {
                    extra.optBoolean("like_flag")
                } else {
                    null
                }
                refreshItemListAndNotify({ it is FeedStreamBean && it.cardId == contentId },
                    { it -> (it as? FeedStreamBean)?.also { bean -> bean.likesNum = likeCount ?: 0; bean.likeFlag = like ?: false } })
            }
            "kBuzzCommentNotification" -> {
                val extra = event.body as? JSONObject
                val contentId = extra?.optString("content_id") ?: ""
                // Only commentsNum changes; a missing count writes 0.
                val commentCount = extra?.optInt("new_comment_count")
                refreshItemListAndNotify({ it is FeedStreamBean && it.cardId == contentId },
                    { it -> (it as? FeedStreamBean)?.also { bean -> bean.commentsNum = commentCount ?: 0 } })
            }
            "EventShowOff24hDetailList" -> {
                // Clears the unread show-off mark on every card by that user, so the avatar ring
                // and avatar tap go back to their normal behaviour.
                val extra = event.body as JSONObject
                val userId = extra.optString("user_id")
                refreshItemListAndNotify({ it is FeedStreamBean && it.userId == userId },
                    { it -> (it as? FeedStreamBean)?.also { bean -> bean.hasUnreadShowoff = 0 } })
            }
        }
    }

    /**
     * On send the action is tracked as comment_import_finish and the comment is added with the
     * bean's ids, or empty strings when they are null; success shows a fixed sent toast and
     * failure shows the returned message.
     */
    private fun showCommentInputBox(view: View, hints: String, bean: FeedStreamBean) {
        ContentPopUtils.showInputCommentPop(context, null, view, hints, object : ContentPopUtils.CommentSendListener {
            override fun onDismiss() {
                super.onDismiss()
            }

            override fun onSend(comment: String) {
                val lChildTracker = JSONObject()
                lChildTracker.put("page", currentPage)
                lChildTracker.put("card", "comment_import_card")
                lChildTracker.put("action_id", "comment_import_finish")
                LocalTrack.clickWidget(lChildTracker)
                commentLikeViewModel.addComment("",
                    bean.cardId ?: "",
                    bean.userId ?: "",
                    bean.commentsNum,
                    UserInfoServiceManager.userId,
                    "",
                    "",
                    comment,
                    "4",
                    bean.contentBizType,
                    { _, s -> ToastUtils.show(R.string.global_share_chat_toast_send) },
                    { _, s ->
                        ToastUtils.show(s)
                    })
                LogUtils.d("PostViewItemProvider", "onSend: $comment")
            }
        }, null, false, true, doOnInputSetEmoji = {
            val lChildTracker = JSONObject()
            lChildTracker.put("page", currentPage)
            lChildTracker.put("card", "comment_import_card")
            lChildTracker.put("action_id", "comment_emoji")
            LocalTrack.clickWidget(lChildTracker)
        })
    }

    /**
     * Nothing is tracked when the owner has no track node; is_new_boop is 1 only when
     * hasUnreadShowoff is 2, and post_load_belong is refresh for dataSource 2 and loadmore for any
     * other value.
     */
    private fun onTrackClickItem(item: FeedStreamBean, action: String) {
        val trackNode = PageTrackHelper.findTrackNode(lifecycleOwner)
        trackNode?.clickWidget(hashMapOf<String, Any>().apply {
            put("card", "newsflow_card")
            put("action_id", action)
            put("friend_id", item.userId)
            put("post_id", item.cardId)
            put("is_online", item.onlineStatus?.status ?: 0)
            put("post_like_num", item.likesNum)
            put("is_new_boop", if (item.hasUnreadShowoff == 2) 1 else 0)
            put("post_comment_num", item.commentsNum)
            put("post_load_belong", if (item.dataSource == 2) "refresh" else "loadmore")
        })
    }

    /**
     * Marks the bean before reporting, so each bean instance sends one view event and one exposed
     * report however often it is bound.
     */
    private fun onTrackViewCard(item: FeedStreamBean) {
        if (item.isViewCard) {
            return
        }
        item.isViewCard = true
        val trackNode = PageTrackHelper.findTrackNode(lifecycleOwner)
        val pageName = trackNode?.pageName ?: "PageNewsFlow"
        // Cards are named subject_card only on PageSubjectDetails; every other page, including the
        // fallback, uses newsflow_card.
        val cardName = if (pageName == "PageSubjectDetails") "subject_card" else "newsflow_card"
        // hashtags in the post text, joined without their '#'
        val regex = Regex(tagPattern)
        val showData = item.showData
        // For example the text "fun#a#b go" yields "a,b", since each tag ends at the next '#',
        // whitespace or the end of the text.
        val subList = regex.findAll(showData?.text ?: "").joinToString(",") {
            it.value.replace("#","")
        }
        LocalTrack.viewCard {
            setPage(pageName)
            setCard(cardName)
            addParams("post_id", item.cardId)
            addParams("subject_content",subList)
            addParams("relation_type", item.relationType)
        }
        // The exposure report goes out together with the view-card event, so it also fires only
        // once per bean.
        PostReportHelper.onReportPost(lifecycleOwner, item.cardId, "exposed")
    }
}
