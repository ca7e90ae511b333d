/*
 * Binds a feed of posts to a RecyclerView with one row layout per integer item type, and moves a
 * single shared, muted video player into whichever video row should play. A full bind (empty
 * payload list) goes through convertByType to a per-type method, and each of those first calls
 * commonSetting to fill in the author, time, divider and like and comment counts. A partial bind
 * carries Int payloads that refresh only the like or comment area. A like tap runs in two halves:
 * startLikeAnimation plays a Lottie animation through a TYPE_ANIM_START payload, and updateLike
 * records that the request finished; whichever of the two ends last posts TYPE_REQ_LIKE to show
 * the final icon and count. mCurPos and mLastPos hold data indexes, and the code adds one to turn
 * them into adapter positions whenever a header layout exists.
 */
package com.rallenia.obteto.local.post.adapter

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.bean.PhotoInfo
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.LottiePathUtil
import com.rallenia.obteto.common.utils.MarketHelper
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.formatAbbreviated
import com.rallenia.obteto.common.utils.makeGone
import com.rallenia.obteto.common.utils.makeVisible
import com.rallenia.obteto.common.utils.refreshVisible
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.common.widget.SpacingDecoration
import com.rallenia.obteto.extend.getDpToPx
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.local.glide.GlideModule
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.post.bean.CommentListBean
import com.rallenia.obteto.local.post.bean.ContentExchangeBean
import com.rallenia.obteto.local.post.bean.ContentImageBean
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.local.post.bean.ContentMediaBean
import com.rallenia.obteto.local.post.bean.ContentMultipleInfoBean
import com.rallenia.obteto.local.post.bean.ContentTeamupBean
import com.rallenia.obteto.local.post.bean.ContentVoteBean
import com.rallenia.obteto.local.post.util.DkPlayerUtils
import com.rallenia.obteto.local.post.view.StatusVideoController
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.local.service.GlobalSettingService
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView
import com.rallenia.obteto.local.widget.CacheVideoView
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.yac.aninterface.IMediaAbilityService
import com.rallenia.obteto.yac.core.zap.zap
import java.util.Date
import utils.AppStateObservable
import utils.UserInfoServiceManager
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * layoutManager must be the manager of the RecyclerView this adapter is attached to, because
 * itemIsVisible and resumeLastPlay look up adapter positions through it rather than through the
 * list they were called for.
 */
class ContentStreamAdapter(
    val mContext: Context,
    val layoutManager: LinearLayoutManager,
    val click: Click
) : BaseMultiItemQuickAdapter<ContentItemBean, BaseViewHolder>(null) {

    /**
     * Adapter position, with the header already added, of the row whose like request finished most
     * recently; onAnimationEnd reads it to post TYPE_REQ_LIKE, so only one pending like refresh is
     * tracked at a time.
     */
    var updateLikePosition = 0
    /**
     * The one player instance, created in init and moved between row containers by startPlay;
     * getVideoView exposes the same object.
     */
    internal var mVideoView: CacheVideoView? = null
    private var mController: StatusVideoController? = null
    /**
     * Stays true until the first successful startPlay, so convertStatusVideo autostarts a row on
     * first bind only.
     */
    private var isFirstPlay = true
    /**
     * Compared against holder.layoutPosition, so it is an adapter position; -1 matches no row.
     */
    private var mCarryDataSelectPosition = -1
    /**
     * Data index of the row that currently owns the player, or -1; set by startPlay and reset by
     * releaseVideoView and by the player reaching STATE_IDLE.
     */
    private var mCurPos = -1
    /**
     * Takes mCurPos's value when the player goes idle, which is the only place it is written, so
     * resumeLastPlay restarts the row that played last.
     */
    private var mLastPos = -1
    /**
     * The looping flag given to the last startPlay; resumeLastPlay passes it back unchanged.
     */
    private var mIsVideo = false

    /**
     * initVideoView runs before any row is bound, so convertStatusVideo always finds a player. The
     * numbers registered below must match the branches in convertByType; 202, 201 and 301 share
     * one layout and are told apart in convertStatusFlow.
     */
    init {
        initVideoView()
        addItemType(
            3,
            R.layout.item_layout_content_detail_empty_status
        )
        addItemType(
            4,
            R.layout.item_layout_content_detail_text_status
        )
        addItemType(
            0,
            R.layout.item_layout_content_detail_photo_status
        )
        addItemType(
            2,
            R.layout.item_layout_content_detail_video_status
        )
        addItemType(
            1, R.layout
                .item_layout_content_detail_live_status
        )
        addItemType(
            5,
            R.layout.item_layout_content_detail_multi_media_status
        )
        addItemType(
            9901,
            R.layout.item_layout_content_detail_unknown
        )
        addItemType(
            202,
            R.layout.item_layout_content_detail_flow
        )
        addItemType(
            201,
            R.layout.item_layout_content_detail_flow
        )
        addItemType(
            301,
            R.layout.item_layout_content_detail_flow
        )
        addItemType(
            9007,
            R.layout.item_double_flow
        )

        // Taps on these ids go to the base adapter's child-click listener, which is set outside
        // this class.
        addChildClickViewIds(
            R.id.group_user_title,
            R.id.iv_status_more,
            R.id.iv_status_like,
            R.id.player_container_video,
            R.id.player_container_live,
            R.id.iv_status_photo,
            R.id.cl_card_root,
            R.id.iv_delete,
            R.id.ll_iv_status_comment
        )

    }

    /**
     * An empty payload list means a full bind through the two-argument convert, which forwards an
     * empty list, so both paths end in convertByType with the payloads deciding how much is
     * redrawn.
     */
    override fun convert(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            convertByType(holder, item, payloads)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ContentItemBean) {
        convertByType(holder, item, emptyList())
    }

    /**
     * Dispatches on the holder's view type rather than on the item, so the layout that was
     * inflated decides the binder; a view type with no branch here, such as 9007, gets no binding
     * from this adapter.
     */
    private fun convertByType(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        when (helper.itemViewType) {
            0 -> {
                convertStatusPhoto(helper, item, payloads)
            }

            1 -> {
                convertStatusLive(helper, item, payloads)
            }

            2 -> {
                convertStatusVideo(helper, item, payloads)
            }

            5 -> {
                convertStatusMultiMedia(helper, item, payloads)
            }

            3 -> {
                convertStatusEmpty(helper, item, payloads)
            }

            4 -> {
                convertStatusText(helper, item, payloads)
            }

            9901 -> {
                convertStatusUnknown(helper, item, payloads)
            }

            202, 201,
            301 -> {
                convertStatusFlow(helper, item, payloads)
            }
        }
    }

    /**
     * Runs on both full and payload binds. Each branch casts contentInfo to the bean its type
     * expects, and a failed cast returns with only the shared header bound.
     */
    private fun convertStatusFlow(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        commonSetting(helper, item, payloads)
            val tvFlowStatusContent = helper.getView<TextView>(R.id.tv_flow_status_content)
            val flowStatusContentImageView = helper.getView<ImageView>(R.id.iv_flow_status_content)
            val llActionTitle = helper.getView<LinearLayoutCompat>(R.id.ll_action_title)
            val ivImage = helper.getView<ImageView>(R.id.iv_image)
            val tvStatusContent = helper.getView<TextView>(R.id.tv_status_content)
            when (helper.itemViewType) {
                202 -> {
                    // Only the 202 branch shows and loads iv_image; the 201 and 301 branches hide
                    // it and set the flow label text instead.
                    val actionBean = (item.contentInfo as? ContentExchangeBean) ?: return
                    llActionTitle.setBackgroundResource(R.drawable.bg_fff24d_round_20)
                    flowStatusContentImageView.setImageResource(R.drawable.icon_flow_status3)
                    tvStatusContent.setText(actionBean.activityTitle)
                    ivImage.setVisibility(View.VISIBLE)
                    GlideModule.withContext(context).loadUrl(actionBean.imageUrl)
                        .placeholder(R.drawable.icon_status_place_holder_cornerless)
                        .into(ivImage)
                }
                201 -> {
                    val team = (item.contentInfo as? ContentTeamupBean) ?: return
                    tvFlowStatusContent.setText(getString(R.string.content_post_popup_teamup))
                    llActionTitle.setBackgroundResource(R.drawable.bg_fbccff_round_20)
                    flowStatusContentImageView.setImageResource(R.drawable.icon_flow_status2)
                    ivImage.setVisibility(View.GONE)
                    tvStatusContent.setText(team.introduction)
                }
                301 -> {
                    val vote = (item.contentInfo as? ContentVoteBean) ?: return
                    tvFlowStatusContent.setText(getString(R.string.content_post_popup_vote))
                    llActionTitle.setBackgroundResource(R.drawable.bg_4dddff_round_20)
                    flowStatusContentImageView.setImageResource(R.drawable.icon_flow_status1)
                    ivImage.setVisibility(View.GONE)
                    tvStatusContent.setText(vote.name)
                }
            }
    }


    private fun convertStatusMultiMedia(helper: BaseViewHolder,
                                        item: ContentItemBean, payloads: List<Any>) {
        commonSetting(helper, item, payloads)
        val info = item.contentInfo as? ContentMultipleInfoBean ?: return
        val description = helper.getView<TextView>(R.id.tv_description)
        // Visibility and text are both set on every bind, so a recycled row never keeps a
        // description from a previous item.
        description.refreshVisible(info.contentText.isNotEmpty())
        description.text = info.contentText

        // 加载多媒体的内容
        val rvStreamMultiMedia = helper.getView<RecyclerView>(R.id.rv_stream_multi_media)
        // A new inner adapter is built and attached on every bind, payload binds included, so the
        // inner list is always rebuilt from info.itemList.
        val multiMediaAdapter = StreamMultiMediaAdapter()
        // A recycled inner RecyclerView keeps its decorations, so adding one only when none exists
        // stops the spacing from growing with each rebind.
        if (rvStreamMultiMedia.itemDecorationCount == 0) {
            rvStreamMultiMedia.addItemDecoration(
                SpacingDecoration(
                    getDpToPx(3), 0,
                    true
                )
            )
        }
        rvStreamMultiMedia.adapter = multiMediaAdapter
        // position is the index inside the inner list; goPreview receives the inner RecyclerView,
        // so getFirstVisiblePosition measures visibility there rather than in the feed.
        multiMediaAdapter.setOnItemClickListener { _, position ->
            if (!AppStateObservable.isTopActivityInitialized()) {
                return@setOnItemClickListener
            }
            goPreview(item, position, null, rvStreamMultiMedia, multiMediaAdapter)
        }
        multiMediaAdapter.setList(info.itemList)
    }


    private fun convertStatusUnknown(helper: BaseViewHolder,
                                     item: ContentItemBean, payloads: List<Any>) {
        commonSetting(helper, item, payloads)
        if (payloads.isEmpty()) {
            val upgrade = helper.getView<View>(R.id.tv_unknown_upgrade)
            upgrade.setOnSafeClickListener {
                // Opens the store page for this app's own package name, wherever this row sits in
                // the feed.
                val pkgName = YacBaseApplication.context.packageName
                MarketHelper.openAppDetailInGooglePlay(pkgName)
            }
        }
    }

    private fun convertStatusText(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        commonSetting(holder, item, payloads)
        if (payloads.isEmpty()) {
            val contentEl = holder.getView<TextView>(R.id.tv_status_content)
            contentEl.text = item.getContentText()
        }
    }

    private fun convertStatusEmpty(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        commonSetting(holder, item, payloads)
    }

    private fun convertStatusPhoto(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        commonSetting(holder, item, payloads)
        // Does not check payloads, so a like or comment refresh on a photo row also resizes the
        // view and reloads the image.
        val info = item.contentInfo as? ContentImageBean ?: return
        val statusIconEl = holder.getView<ImageView>(R.id.iv_status_photo)
        // Sizes the image view from the bean's dimensions before Glide loads, so the row keeps its
        // final size while the placeholder shows.
        updateImageResource(info.imageWidth, info.imageHeight, statusIconEl)
        val content = holder.getView<TextView>(R.id.tv_description)
        if (info.contentText.isNotEmpty()) {
            makeVisible(content)
            content.text = info.contentText
        } else {
            makeGone(content)
        }
        GlideModule.withContext(context).loadUrl(info.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(statusIconEl)
    }

    /**
     * Picks one of three fixed sizes from the orientation only. For example, 1080x1920 is taller
     * than wide and gets 172dp wide by 230dp tall, 1920x1080 gets 230dp by 172dp, and any square
     * image gets 172dp by 172dp; the exact aspect ratio is ignored.
     */
    private fun updateImageResource(w: Int, h: Int, el: View?) {
        // A zero dimension or a missing view leaves the layout params as they are, which on a
        // recycled row means the previous item's size.
        if (w == 0 || h == 0 || el == null) {
            return
        }
        val params = el.layoutParams
        when {
            w == h -> {
                params.height = getDpToPx(172)
                params.width = getDpToPx(172)
            }
            w > h -> {
                params.height = getDpToPx(172)
                params.width = getDpToPx(230)
            }
            else -> {
                params.height = getDpToPx(230)
                params.width = getDpToPx(172)
            }
        }
        // Setting the params back on the view is what makes it lay out again with the new size.
        el.layoutParams = params
    }

    private fun convertStatusLive(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        commonSetting(holder, item, payloads)
        // Only the cover image is loaded here; every caller of startPlay looks up
        // player_container_video, so this adapter never puts the player into the live container.
        val media = (item.contentInfo) as? ContentMediaBean ?: return
        val description = holder.getView<TextView>(R.id.tv_description)
        description.text = media.contentText
        description.refreshVisible(media.contentText.isNotEmpty())
        val container = holder.getView<FrameLayout>(R.id.player_container_live)
        val prepareView = holder.getView<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        // The container, not the thumbnail, is resized, so the player that is added later fills
        // the same box.
        updateImageResource(media.imageWidth, media.imageHeight, container)
        GlideModule.withContext(context).loadUrl(media.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)
    }


    private fun convertStatusVideo(holder: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        commonSetting(holder, item, payloads)
        // All of the video binding runs on full binds only; a like or comment payload leaves the
        // thumbnail and any attached player untouched.
        if (payloads.isEmpty()) {
        val description = holder.getView<TextView>(R.id.tv_description)
        // A failed cast returns from the whole method, so the autostart check below is skipped as
        // well.
        val bean = (item.contentInfo) as? ContentMediaBean ?: return
        description.refreshVisible(bean.contentText.isNotEmpty())
        description.text = bean.contentText
        val playerContainer = holder.getView<FrameLayout>(R.id.player_container_video)
        val prepareView = holder.getView<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = prepareView.findViewById<ImageView>(R.id.iv_thumb)
        updateImageResource(bean.imageWidth, bean.imageHeight, playerContainer)
        GlideModule.withContext(context).loadUrl(bean.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)

        // 如果说是第一个在播放，那么调用这个playvideo

        if (isFirstPlay && (holder.layoutPosition == 0 || mCarryDataSelectPosition == holder.layoutPosition)) {
            // layoutPosition counts the header, so one is taken off to get the data index
            // startPlay expects. For example, with a header and a carried position of 3, data
            // index 2 is played.
            val currentPosition = holder.layoutPosition
            startPlay(
                if (hasHeaderLayout()) currentPosition - 1 else currentPosition,
                prepareView, playerContainer, true
            )
        }
        }
    }


    /**
     * Full binds fill the whole shared header; payload binds only pass Int payloads on to
     * updateLikeAndComment, and a payload that is not an Int throws ClassCastException at the
     * cast.
     */
    @SuppressLint("SetTextI18n")
    private fun commonSetting(helper: BaseViewHolder, item: ContentItemBean, payloads: List<Any>) {
        // The early return for a missing userInfo leaves commonSetting entirely, so that row also
        // gets no tag, no counts and no reviewCardTrack call.
        if (payloads.isEmpty()) {
            val userId = item.userId
            val userInfo = item.userInfo ?: return
            // autoPlayVideo reads this tag to get back from an item view to its holder and view
            // type.
            helper.itemView.tag = helper
            val ivMore = helper.getView<View>(R.id.iv_status_more)
            // The more button is hidden only on empty-type (3) rows that belong to another user;
            // every other row shows it.
            if (!UserInfoServiceManager.isSelf(userId) && 3 == helper.itemViewType) {
                makeGone(ivMore)
            } else {
                makeVisible(ivMore)
            }
            val ivDivider = helper.getView<View>(R.id.iv_divider)
            // The first data row has no divider above it; that row is adapter position 1 when a
            // header exists and 0 otherwise.
            if (helper.layoutPosition == if (hasHeaderLayout()) 1 else 0) {
                makeGone(ivDivider)
            } else {
                makeVisible(ivDivider)
            }
            val ivStatusIcon = helper.getView<ImageView>(R.id.iv_status_icon)
            val stateInfo = item.stateData
            // With null stateData the icon view is not touched at all.
            if (stateInfo != null) {
                GlideModule.withContext(context).loadUrl(stateInfo.stateImageUrl)
                    .apply(
                        RequestOptions().placeholder(R.drawable.icon_status_placeholder)
                            .centerCrop()
                    ).into(ivStatusIcon)
            }
            val tvUserName = helper.getView<TextView>(R.id.tv_user_name)
            tvUserName.text = userInfo.getShowNickName()
            val tvPublishTime = helper.getView<TextView>(R.id.iv_status_time)
            val createAt = item.createAt
            // A null createAt leaves the time text unchanged.
            if (createAt != null) {
                tvPublishTime.text = calculatePublishingTime(helper.itemView.context, createAt)
            }
            // The delete button is shown only when the author is the current user.
            if (UserInfoServiceManager.isSelf(userInfo.userId)) {
                makeVisible(helper.getView(R.id.iv_delete))
            } else {
                makeGone(helper.getView(R.id.iv_delete))
            }


            // Rows with fromType 1 get a link that opens the author's profile page with these
            // route parameters; every other value hides it.
            if (item.fromType == 1) {
                val updateGo = helper.getView<TextView>(R.id.iv_status_from_space)
                makeVisible(updateGo)
                updateGo.setOnClickListener { v: View ->
                    val params: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                    params["userid"] = userInfo.userId
                    params["previousPage"] = "PageStateFeeds"
                    params["isOverFull"] = true
                    NavigatorManager.push(v.context, "profile_page", params)
                }
            } else {
                makeGone(helper.getView<View>(R.id.iv_status_from_space))
            }
            // 给的点赞和评论的数量
            updateLikeAndComment(helper, item)
            // The call above uses the default type 0, which only sets the comment count. The lines
            // below reset the like area because a recycled row may still show the Lottie view from
            // an earlier animation.
            val likeIcon = helper.getView<ImageView>(R.id.iv_status_like)
            val animatorView = helper.getView<RecycleLottieAnimatorView>(R.id.iv_status_like_lottie)
            likeIcon.isSelected = item.likeFlag
            animatorView.visibility = View.INVISIBLE
            likeIcon.visibility = View.VISIBLE
            updateLikePayloads(helper, item)
            updateCommentPayloads(helper, item)
        } else {
            // Several payloads can be merged into one bind, and each recognised type is applied in
            // turn; any other Int is ignored.
            for (payload in payloads) {
                val type = payload as Int
                if (type == TYPE_ANIM_START || type == TYPE_REQ_LIKE || type == TYPE_COMMENT_REFRESH) {
                    updateLikeAndComment(helper, item, type)
                }
            }
        }
        // Runs on payload binds too, so a like or comment refresh logs another view event for the
        // same item.
        reviewCardTrack(item)

    }

    /**
     * Takes an adapter position and checks it against the inclusive range of visible rows. When
     * nothing is laid out, both ends are -1, so any real position returns false.
     */
    fun itemIsVisible(position: Int): Boolean {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        return (firstVisiblePosition<=position
                && position<=lastVisiblePosition)
    }

    /**
     * Logs a view event for the item's content id, type and author id.
     */
    private fun reviewCardTrack(item: ContentItemBean) {
        LocalTrack.rview(
            LocalTrack.Builder().addParams("page", "PageStateFeeds")
                .addParams("doc_id", item.contentId)
                .addParams("doc_type", item.contentType)
                .addParams("friend_id", item.userId)
                .build()
        )
    }

    /**
     * Has three outcomes: TYPE_ANIM_START plays an animation, TYPE_REQ_LIKE applies the final like
     * state once both halves of the like flow have finished, and anything else only refreshes the
     * comment count.
     */
    private fun updateLikeAndComment(holder: BaseViewHolder, item: ContentItemBean, updateType:Int = 0) {
        val likeIcon = holder.getView<ImageView>(R.id.iv_status_like)
        val animatorView = holder.getView<RecycleLottieAnimatorView>(R.id.iv_status_like_lottie)
        if (updateType == TYPE_ANIM_START) {
            // 动画刷新
            animatorView.visibility = View.VISIBLE
            // The animation is chosen from likeFlag as it stands when this payload binds: false
            // plays the like animation and true plays the cancel animation.
            if (!item.likeFlag) {
                animatorView.setAnimation(
                    LottiePathUtil.getAnimationPath(
                        "new_like/like/zandata.json"
                    )
                )
                animatorView.imageAssetsFolder = LottiePathUtil.getAnimationPath(
                    "new_like/like/images"
                )
            } else {
                animatorView.setAnimation(
                    LottiePathUtil.getAnimationPath(
                        "new_like/cancel/cancelzandata.json"
                    )
                )
                animatorView.imageAssetsFolder = LottiePathUtil.getAnimationPath(
                    "new_like/cancel/images"
                )
            }
            // The Lottie view is reused across taps and recycled rows, so old listeners are
            // cleared first; otherwise each earlier listener would also run onAnimationEnd.
            animatorView.removeAllAnimatorListeners()
            animatorView.addAnimatorListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                    likeIcon.visibility = View.INVISIBLE
                }

                // If updateLike has already run, the refresh it deferred is posted now, to
                // updateLikePosition rather than to this holder's row, and only while that row is
                // visible.
                override fun onAnimationEnd(animation: Animator) {
                    mAnimationEnd = true
                    mAnimationStart = false
                    if (requestLikeOver) {
                        if (itemIsVisible(updateLikePosition)) {
                            notifyItemChanged(updateLikePosition, TYPE_REQ_LIKE)
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            animatorView.playAnimation()
        } else if (updateType == TYPE_REQ_LIKE && mAnimationEnd && requestLikeOver) {
            likeIcon.isSelected = item.likeFlag
            animatorView.visibility = View.INVISIBLE
            likeIcon.visibility = View.VISIBLE
            updateLikePayloads(holder, item)
        } else {
            updateCommentPayloads(holder, item)
        }
    }



    /**
     * These three flags are shared by all rows, so only one like sequence is followed at a time.
     * mAnimationStart blocks new taps, mAnimationEnd is set once the animation ends or is skipped,
     * and requestLikeOver is set by updateLike.
     */
    private var mAnimationStart = false
    private var mAnimationEnd = false
    private var requestLikeOver = false


    private fun updateCommentPayloads(holder: BaseViewHolder, item: ContentItemBean) {
        val commentNum = holder.getView<TextView>(R.id.tv_status_comment_num)
        commentNum.text = formatAbbreviated(item.commentCount, 2)
    }

    private fun updateLikePayloads(holder: BaseViewHolder, item: ContentItemBean) {
        val likeNum = holder.getView<TextView>(R.id.tv_status_like_num)
        likeNum.text = formatAbbreviated(item.likeCount, 2)
    }

    /**
     * Returns an empty string for a time of zero or less, such as Date(0). Otherwise the time is
     * compared with the clock from GlobalSettingService rather than the device clock, and a null
     * result from TimeUtils also becomes an empty string.
     */
    private fun calculatePublishingTime(context: Context, data: Date): String {
        val time = data.time

        if (time > 0) {
            val thisMoment = GlobalSettingService.getServiceMillisecond()
            return TimeUtils.getCommentTimeString(context, time.toString(), thisMoment) ?: ""
        }
        return ""
    }

    interface Click {
        fun onLikeUserClick(userId: String)
        fun onCommendUserClick(userId: String)
        fun onCommendContentClick(itemView: View, position: Int, itemBean: CommentListBean?)
    }

    /**
     * Removes every item with a matching contentId, so duplicates go too, then redraws the whole
     * list. Calling it on an empty list does nothing, including not showing the empty view.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun deleteStatus(contentId: String) {
        if (!data.isEmpty()) {

            val sourceData: MutableList<ContentItemBean> = data
            // data is changed in place through the base adapter's own list, which is why a full
            // notifyDataSetChanged follows rather than a per-row removal.
            sourceData.removeIf { statusItem: ContentItemBean ->
                contentId == statusItem.contentId
            }
            notifyDataSetChanged()
            if (data.size < 1) {
                showEmptyList()
            }
        }
    }

    fun showEmptyList() {
        setEmptyView(R.layout.story_content_empty)
    }

    /**
     * Builds the single player once. The listener detaches the player from its row when it goes
     * idle and moves mCurPos into mLastPos. The controller is attached once here, and startPlay
     * adds each row's prepare view to it.
     */
    private fun initVideoView() {
        mVideoView = CacheVideoView(mContext)
        mVideoView?.setOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                // 释放播放器
                if (playState == BaseVideoView.STATE_IDLE) {
                    DkPlayerUtils.removeViewFormParent(mVideoView)
                    mLastPos = mCurPos
                    mCurPos = -1
                }
            }
        })
        // 设置视频画面缩放模式
        mVideoView?.setScreenScaleType(5)
        mController = StatusVideoController(mContext)
        // 设置控制器
        mVideoView?.setVideoController(mController)
    }

    fun resumeLastPlay() {
        // mLastPos is a data index, while layoutManager.findViewByPosition takes an adapter
        // position. With a header the two differ by one.
        if (mLastPos == -1) {
            return
        }
        val itemView = layoutManager.findViewByPosition(if (hasHeaderLayout()) mLastPos + 1 else mLastPos) ?: return
        // The video row's container, as convertStatusVideo binds it. Nothing plays when the row
        // has no view with this id.
        val playerContainer = itemView.findViewById<FrameLayout>(R.id.player_container_video) ?: return
        // Reuses the row's own prepare view so the controller shows this row's cover when play
        // resumes.
        val prepareView = itemView.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        startPlay(mLastPos, prepareView, playerContainer, mIsVideo)
    }

    /**
     * Does nothing while the player is playing. Otherwise it scans the visible adapter positions
     * from the top and starts the first video row whose container is fully visible, then stops, so
     * at most one row starts per call.
     */
    fun autoPlayVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        // 看当前是否有视频正在播放
        if (mVideoView?.isPlaying() == true) {
            return
        }
        // The cast is "as", not "as?", so a RecyclerView whose layout manager is not a
        // LinearLayoutManager throws here.
        val firstVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition()
        val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager?)?.findLastVisibleItemPosition()
        if (firstVisiblePosition == null || lastVisiblePosition == null) {
            return
        }

        // 遍历可见界面的item
        for (i in firstVisiblePosition..lastVisiblePosition) {
            // 先获取可见的item所在的holder
            val itemView = recyclerView.layoutManager?.findViewByPosition(i) ?: continue
            // Rows whose layout has no video container are skipped before the tag lookup.
            val playerContainer = itemView.findViewById<FrameLayout>(R.id.player_container_video) ?: continue
            // This relies on the tag set in commonSetting. A row without user info returns before
            // the tag is set, so such a row is skipped.
            val holder = itemView.tag as? BaseViewHolder ?: continue
            // Checks the view type as well as the container id, because only rows bound as type 2
            // are played here.
            if (holder.itemViewType != 2) {
                continue
            }
            val prepareView = holder.getView<StatusVideoPrepareView>(R.id.prepare_view)
            // 如果说了的话，那么证明他就是将要播放的index
            if (isCanBePlayedByRect(
                    playerContainer
                )
            ) {
                LogUtils.e("autoVideo","start playing position ${holder.layoutPosition} ")
                // The header is subtracted in the same way as in convertStatusVideo, so startPlay
                // gets a data index.
                val currentPosition = holder.layoutPosition
                startPlay(
                    if (hasHeaderLayout()) currentPosition - 1 else currentPosition,
                    prepareView, playerContainer, true
                )
                break
            }
        }
    }

    /**
     * True only when the whole height of the container is on screen. For example, with a height of
     * 600 a visible rect of 0..600 passes and 50..600 fails; horizontal clipping is not checked.
     */
    fun isCanBePlayedByRect(videoPlayer: FrameLayout): Boolean {
        val rect = Rect()
        // 获取现在view可以显示的区域
        videoPlayer.getLocalVisibleRect(rect)
        val containerHeight = videoPlayer.height
        return if (rect.top == 0 && rect.bottom == containerHeight) {
            true
        } else {
            false
        }
    }

    private fun startPlay(
        currentIndex: Int, prepareView: StatusVideoPrepareView, playerContainer: FrameLayout,
        isVideo: Boolean
    ) {
        // Any current playback is stopped before the bean check, so a bad index leaves nothing
        // playing and mCurPos at -1.
        if (mCurPos != -1) {
            releaseVideoView()
        }
        // isVideo only controls looping; resumeLastPlay passes back the stored mIsVideo value.
        mVideoView?.setLooping(isVideo)
        // getOrNull makes an index out of range, such as -1 from a header-adjusted layout
        // position, behave like a row with no media, and isFirstPlay stays true.
        val videoBean = data.getOrNull(currentIndex)?.contentInfo
        if (videoBean !is ContentMediaBean) {
            return
        }
        mVideoView?.setUrl(videoBean.videoUrl)
        // 将控制器移动过来
        mController?.addControlComponent(prepareView, true)
        // 移除已经添加的
        DkPlayerUtils.removeViewFormParent(mVideoView)
        // The player is detached from its old row first, because a view can have only one parent.
        // Index 0 puts it beneath the container's other children.
        playerContainer.addView(mVideoView, 0)
        // Always muted; setUrl and start run each time, so switching rows reloads the stream from
        // the start.
        mVideoView?.setMute(true)
        mVideoView?.start()
        mCurPos = currentIndex
        mIsVideo = isVideo
        isFirstPlay = false
    }

    /**
     * Only mCurPos is cleared here; mLastPos changes only in the idle listener.
     */
    fun releaseVideoView() {
        mVideoView?.pause()
        mVideoView?.release()
        if (mVideoView?.isFullScreen() == true) {
            mVideoView?.stopFullScreen()
        }
        mCurPos = -1
        LogUtils.e("video","releaseVideoView ")
    }

    /**
     * Acts only while playing: it rewinds to zero and puts the controller into its idle state.
     * mCurPos is not changed, so the player stays attached to its row.
     */
    fun stopPlay() {
        if (mVideoView?.isPlaying() == true) {
            mVideoView?.pause()
            mVideoView?.seekTo(0)
            mController?.setPlayState(BaseVideoView.STATE_IDLE)
        }
    }

    /**
     * Takes an adapter position and only has an effect if it is set before that video row's first
     * full bind, while isFirstPlay is still true.
     */
    fun setCarryDataSelectPosition(carryDataSelectPosition: Int) {
        mCarryDataSelectPosition = carryDataSelectPosition
    }

    /**
     * Returns position when it is visible and the first visible position otherwise. For example,
     * position 7 with rows 2..5 visible gives 2. With no LinearLayoutManager it returns 0.
     */
    private fun getFirstVisiblePosition(position: Int, recyclerView: RecyclerView?): Int {
        val rvLayoutManager = (recyclerView?.layoutManager as? LinearLayoutManager)
        if (rvLayoutManager != null) {
            val first = rvLayoutManager.findFirstVisibleItemPosition()
            val last = rvLayoutManager.findLastVisibleItemPosition()
            return if (position in first..last) {
                position
            } else {
                first
            }
        }
        return 0
    }

    fun goPreview(
        item: ContentItemBean,
        position: Int,
        view: View?,
        recyclerView: RecyclerView?,
        sourceImageViewIdGet: StreamMultiMediaAdapter?
    ) {
        val photoList = ArrayList<PhotoInfo>()
        // Dispatches on item.itemType; any other type, such as text or the flow types, leaves the
        // list empty.
        when (item.itemType) {
            0 -> {
                createImageBean(item, photoList)
            }
            2 -> {
                createVideoBean(item, photoList)
            }
            1 -> {
                createLiveBean(item, photoList)
            }
            5 -> {
                createMultiMediaBean(item, photoList)
            }
        }
        (zap.of("MediaAbilityService") as IMediaAbilityService?)?.goPreview(
            photoList,
            view as? ImageView,
            null,
            getFirstVisiblePosition(position, recyclerView),
            recyclerView,
            sourceImageViewIdGet
        )
    }

    /**
     * Builds one entry marked as live, with the video and cover URLs and the post text.
     */
    private fun createLiveBean(item: ContentItemBean, photoList: ArrayList<PhotoInfo>) {
        val bean = (item.contentInfo) as? ContentMediaBean ?: return
        val photoInfo = PhotoInfo().apply {
            sourceVideoPath = bean.videoUrl
            coverUrl = bean.imageUrl
            isLive = true
            contentText = bean.contentText
        }
        photoList.add(photoInfo)
    }

    /**
     * Builds one image entry per item in itemList, in list order, so preview indexes line up with
     * the inner adapter positions.
     */
    private fun createMultiMediaBean(
        item: ContentItemBean,
        photoList: ArrayList<PhotoInfo>
    ) {
        val info = item.contentInfo as? ContentMultipleInfoBean ?: return
        info.itemList.forEach {
            val photoInfo = PhotoInfo().apply {
                sourceImagePath = it.imageUrl
                this.isVideo = false
                contentText = it.contentText
            }
            photoList.add(photoInfo)
        }
    }

    /**
     * Builds one entry marked as video, with the video and cover URLs and the post text.
     */
    private fun createVideoBean(item: ContentItemBean, photoList: ArrayList<PhotoInfo>) {
        val bean = (item.contentInfo) as? ContentMediaBean ?: return
        val photoInfo = PhotoInfo().apply {
            sourceVideoPath = bean.videoUrl
            coverUrl = bean.imageUrl
            this.isVideo = true
            contentText = bean.contentText
        }

        photoList.add(photoInfo)
    }

    /**
     * Builds one image entry; a contentInfo that is not a ContentImageBean adds nothing.
     */
    private fun createImageBean(item: ContentItemBean, photoList: ArrayList<PhotoInfo>) {
        val bean = (item.contentInfo) as? ContentImageBean ?: return
        val imageInfo = PhotoInfo().apply {
            sourceImagePath = bean.imageUrl
            this.isVideo = false
            contentText = bean.contentText
        }
        photoList.add(imageInfo)
    }

    /**
     * position is a data index and becomes an adapter position here. For example, with a header,
     * position 4 refreshes row 5. If the animation has not ended yet, onAnimationEnd posts the
     * refresh later.
     */
    fun updateLike(position: Int) {
        requestLikeOver = true
        updateLikePosition = position
        if (hasHeaderLayout()){
            updateLikePosition++
        }
        if(!mAnimationEnd){
            return
        }
        // A row that has scrolled out of view is not refreshed; its next full bind reads likeFlag
        // and likeCount directly.
        if (itemIsVisible(updateLikePosition)) {
            notifyItemChanged(updateLikePosition, TYPE_REQ_LIKE)
        }

    }

    fun startLikeAnimation(position: Int) {
        // Taps made while an animation is still running are dropped. mAnimationStart is cleared
        // in onAnimationEnd, or at once when the row is not visible, so a cancelled animation
        // keeps blocking later taps.
        if (mAnimationStart){
            return
        }
        // Starting a sequence clears requestLikeOver, so an updateLike from an earlier tap that
        // arrives late still applies to whatever row it names.
        mAnimationStart = true
        mAnimationEnd = false
        requestLikeOver = false
        val adapterItemPosition = if (hasHeaderLayout()) position + 1 else position
        if (itemIsVisible(adapterItemPosition)) {
            notifyItemChanged(adapterItemPosition, TYPE_ANIM_START)
        } else {
            // For a row out of view no animation runs, so the sequence is marked as ended at once
            // and a later updateLike refreshes straight away.
            mAnimationStart = false
            mAnimationEnd = true
        }
    }

    /**
     * Takes a data index and converts it to an adapter position; rows out of view get their count
     * on the next full bind.
     */
    fun updateComment(position: Int) {
        val adapterItemPosition = if (hasHeaderLayout()) position + 1 else position
        if (itemIsVisible(adapterItemPosition)) {
            notifyItemChanged(adapterItemPosition, TYPE_COMMENT_REFRESH)
        }
    }

    fun getVideoView(): VideoView? {
        return mVideoView
    }

}

/**
 * Payload codes read by commonSetting and updateLikeAndComment; they are separate from the item
 * view type numbers even where the values match.
 */
const val TYPE_ANIM_START = 3
const val TYPE_REQ_LIKE = 1
const val TYPE_COMMENT_REFRESH = 2
