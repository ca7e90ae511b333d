/*
 * Binds a list of status items into one of several row layouts chosen by item type, filling a
 * shared header (name, time, avatar, menu, mood) and then a photo, text or video body. A single
 * VideoView is created once and moved into the player container of whichever row starts playback.
 * The fields playingPosition, lastPlayPosition, looping and autoPlayPending carry playback state
 * between binds, the player's state listener and the public start, stop, release and resume calls.
 * Corner radii and view tracking depend on the list size, the row position and the isHourStream
 * and isMine flags, so removals also notify changes, which rebinds the neighbouring rows.
 */
package com.ralvifen.local.post.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.makeGone
import com.ralvifen.common.utils.makeVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.common.utils.setRoundCorners
import com.ralvifen.local.post.bean.StatusStreamItemBean
import com.ralvifen.local.post.view.RoundRectLayout
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.ralvifen.local.utils.EmojiListUtils
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import unnamed.Analytics
import unnamed.ResourceUtil
import unnamed.StringResUtil
import unnamed.VideoPlaybackHelper
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

@Deprecated(message = "useless")
class StatusContentAdapter(
    private val mContext: Context,
    private val isHourStream: Boolean?,
    private val isMine: Boolean?,
    private val layoutManager: LinearLayoutManager,
) : BaseMultiItemQuickAdapter<StatusStreamItemBean, BaseViewHolder>(null) {


    /**
     * The one player shared by all video and live rows; each startVideo call attaches it to that
     * row's container.
     */
    var videoView: VideoView? = null
        private set
    private var videoController: StatusVideoController? = null

    /**
     * Stays true until the first startVideo call of any kind, so the automatic start of row 0 can
     * happen at most once per adapter.
     */
    private var autoPlayPending: Boolean = true
    /**
     * -1 means nothing is playing; otherwise it holds the adapter position of the row that owns
     * the player.
     */
    private var playingPosition: Int = -1
    /**
     * Copied from playingPosition when the player goes idle, so resumeVideo knows which row to
     * restart; it is -1 until that first happens.
     */
    private var lastPlayPosition: Int = -1
    /**
     * Loop setting of the most recent start, which resumeVideo reuses.
     */
    private var looping: Boolean = false


    init {
        // The player is created before any row is bound, so the first bind of row 0 can already
        // start playback.
        initVideoView()
        // The type numbers registered here must match the branches in convert; types 1 and 5 share
        // the live layout.
        addItemType(3, R.layout.item_layout_status_detail_empty_status)
        addItemType(4, R.layout.item_layout_status_detail_text_status)
        addItemType(0, R.layout.item_layout_status_detail_photo_status)
        addItemType(2, R.layout.item_layout_status_detail_video_status)
        addItemType(1, R.layout.item_layout_status_detail_live_status)
        addItemType(5, R.layout.item_layout_status_detail_live_status)
        addItemType(9905, R.layout.item_layout_status_detail_title_status)

        // Taps on these two header views go to the adapter's child-click listener rather than the
        // row's click.
        addChildClickViewIds(R.id.iv_status_more, R.id.iv_status_mood)
    }

    /**
     * The title branch and the type 5 branch skip bindCommon, so those rows get no header, corner
     * radius or tracking.
     */
    override fun convert(helper: BaseViewHolder, item: StatusStreamItemBean) {
        when (helper.itemViewType) {
            2 -> {
                convertVideoStatus(helper, item)
            }

            1 -> {
                convertLiveStatus(helper, item)
            }

            0 -> {
                convertPhotoStatus(helper, item)
            }

            4 -> {
                convertTextStatus(helper, item)
            }

            3 -> {
                convertEmptyStatus(helper, item)
            }

            5 -> {
                convertNothing(helper, item)
            }

            9905 -> {
                convertTitleStatus(helper, item)
            }
        }
    }

    private fun convertNothing(helper: BaseViewHolder, item: StatusStreamItemBean) {

    }

    private fun convertEmptyStatus(helper: BaseViewHolder, item: StatusStreamItemBean) {
        bindCommon(helper, item, false)
    }


    private fun convertLiveStatus(helper: BaseViewHolder, item: StatusStreamItemBean) {
        bindCommon(helper, item, true)

        val playerContainer = helper.getView<FrameLayout>(R.id.player_container)
        val videoPrepareView = helper.getView<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = videoPrepareView.findViewById<ImageView>(R.id.iv_thumb)
        // The content width is the screen width minus 32dp. For example, a 1080px screen where
        // dp2px gives 96 yields 984px.
        val maxWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(context, 32f)
        val imageHeight = item.imageHeight
        val imageWidth = item.imageWidth
        // When both dimensions are positive, the height keeps the image's aspect ratio, and
        // multiplying before dividing avoids integer truncation: 984 × 800 / 600 = 1312. A missing
        // or non-positive size falls back to a 4:3 portrait height: 984 × 4 / 3 = 1312.
        if (imageHeight != null && imageHeight > 0 && imageWidth != null && imageWidth > 0) {
            val lp = playerContainer.layoutParams
            lp.height = maxWidth * imageHeight / imageWidth
            lp.width = maxWidth
            playerContainer.layoutParams = lp
        } else {
            val lp = playerContainer.layoutParams
            lp.height = maxWidth * 4 / 3
            lp.width = maxWidth
            playerContainer.layoutParams = lp
        }
        Glide.with(context)
            .load(item.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)
        //长按播放
        videoPrepareView.setOnLongClickListener {
            // Playback starts only when the player exists and is not playing, because a null
            // videoView makes the comparison false. Live rows never loop.
            if (this.videoView?.isPlaying == false) {
                this.startVideo(
                    helper.layoutPosition,
                    videoPrepareView,
                    playerContainer,
                    false
                )
            }
            // Returning false leaves the long press unconsumed.
            false
        }

        // Autoplay needs all three conditions: nothing has started yet, isHourStream is exactly
        // false (null does not qualify), and this row is at position 0.
        if (this.autoPlayPending && isHourStream == false && helper.layoutPosition == 0) {
            this.startVideo(
                helper.layoutPosition,
                videoPrepareView,
                playerContainer,
                false
            )
        }

    }

    private fun convertPhotoStatus(helper: BaseViewHolder, item: StatusStreamItemBean) {
        bindCommon(helper, item, true)
        val ivPhoto = helper.getView<ImageView>(R.id.iv_status_photo)
        val maxWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(context, 32f)
        val imageHeight = item.imageHeight
        val imageWidth = item.imageWidth
        // This is the same sizing rule as the video and live rows, applied here to the image view
        // itself.
        val height: Int = if (imageHeight != null && imageHeight > 0 && imageWidth != null && imageWidth > 0) {
            maxWidth * imageHeight / imageWidth
        } else {
            maxWidth * 4 / 3
        }
        val lp = ivPhoto.layoutParams
        lp.height = height
        lp.width = maxWidth
        ivPhoto.layoutParams = lp
        // The load-time mark is set only when a load actually starts; ImageLoadListener then marks
        // the end on success or failure.
        if (item.imageUrl != null) {
            Analytics.get().mark("story", "story_image_load_time")
            Glide.with(context)
                .load(item.imageUrl)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .listener(ImageLoadListener())
                .into(ivPhoto)
        }
    }

    private fun convertTextStatus(helper: BaseViewHolder, item: StatusStreamItemBean) {
        bindCommon(helper, item, false)
        helper.setText(R.id.tv_status_text, item.stateText)
    }

    /**
     * When backgroundState is true, the header sits over media and uses the mask background, white
     * text and white icons. When it is false, the background is transparent and the text is dark.
     */
    private fun bindCommon(helper: BaseViewHolder, item: StatusStreamItemBean, backgroundState: Boolean) {

        //set round radius
        applyCornerRadius(helper)


        //header section
        val topRoot = helper.getView<ConstraintLayout>(R.id.cl_state_text_root)
        if (backgroundState) {
            topRoot.setBackgroundResource(R.drawable.icon_video_state_mask)
        } else {
            topRoot.setBackgroundResource(R.color.transparent)
        }

        val tvName = helper.getView<TextView>(R.id.tv_status_name)
        tvName.text = item.name
        if (backgroundState) {
            tvName.setTextColor(ResourceUtil.getColor(R.color.white))
        } else {
            tvName.setTextColor(ResourceUtil.getColor(R.color.color_cc0b0b0b))
        }

        val tvTime = helper.getView<TextView>(R.id.iv_status_time)
        // createAt is converted to a Long and formatted; a null createAt sets the text to null.
        tvTime.text = item.createAt?.toLong()?.let { TimeUtils.long2Str(it, "yyyy-MM-dd HH:mm") }
        if (backgroundState) {
            tvTime.setTextColor(ResourceUtil.getColor(R.color.white_70))
        } else {
            tvTime.setTextColor(ResourceUtil.getColor(R.color.color_660B0B0B))
        }

        val ivHead = helper.getView<ImageView>(R.id.iv_status_icon)
        Glide.with(context)
            .load(item.icon)
            .apply(RequestOptions().placeholder(R.drawable.icon_status_placeholder).centerCrop())
            .into(ivHead)

        val ivMore = helper.getView<ImageView>(R.id.iv_status_more)
        // The more menu is hidden only for another user's status whose isTypeNoText is true. A
        // null isMine is not equal to false, so the menu stays visible.
        if (isMine == false && item.isTypeNoText) {
            ivMore.makeGone()
        } else {
            ivMore.makeVisible()
            if (backgroundState) {
                ivMore.setBackgroundResource(R.drawable.icon_status_more_white)
            } else {
                ivMore.setBackgroundResource(R.drawable.icon_status_more_gray)
            }
        }

        val ivFeeling = helper.getView<TextView>(R.id.iv_status_mood)
        // The mood view is hidden only when isMine is true. Otherwise a blank mood shows a
        // placeholder icon, solid or empty depending on backgroundState, and a set mood clears the
        // background and shows its emoji.
        if (isMine == true) {
            ivFeeling.makeGone()
        } else {
            ivFeeling.makeVisible()
            val mood = item.mood
            if (mood.isNullOrBlank()) {
                ivFeeling.text = ""
                if (backgroundState) {
                    ivFeeling.setBackgroundResource(R.drawable.icon_feeling_solid)
                } else {
                    ivFeeling.setBackgroundResource(R.drawable.icon_feeling_empty)
                }
            } else {
                ivFeeling.background = null
                ivFeeling.text = EmojiListUtils.codeToEmoji(mood)
            }

        }

        //tracking
        trackStatusView(item)

    }
    private fun convertTitleStatus(helper: BaseViewHolder, item: StatusStreamItemBean) {
        // Title rows only show the name formatted into a string resource.
        helper.setText(R.id.tv_user_status_title, StringResUtil.format(item.name, R.string.content_view_viewpage_top_title))
    }

    private fun convertVideoStatus(helper: BaseViewHolder, item: StatusStreamItemBean) {
        bindCommon(helper, item, true)

        val playerContainer = helper.getView<FrameLayout>(R.id.player_container)
        val videoPrepareView = helper.getView<StatusVideoPrepareView>(R.id.prepare_view)
        val thumb = videoPrepareView.findViewById<ImageView>(R.id.iv_thumb)
        val maxWidth = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dp2px(context, 32f)
        val imageHeight = item.imageHeight
        val imageWidth = item.imageWidth
        if (imageHeight != null && imageHeight > 0 && imageWidth != null && imageWidth > 0) {
            val lp = playerContainer.layoutParams
            lp.height = maxWidth * imageHeight / imageWidth
            lp.width = maxWidth
            playerContainer.layoutParams = lp
        } else {
            val lp = playerContainer.layoutParams
            lp.height = maxWidth * 4 / 3
            lp.width = maxWidth
            playerContainer.layoutParams = lp
        }
        Glide.with(context)
            .load(item.imageUrl)
            .placeholder(R.drawable.icon_status_place_holder_cornerless)
            .into(thumb)

        // A tap on a playing player always stops it first. If this is the same row it stays
        // stopped; a different row then takes the player over. Because stopVideo leaves
        // playingPosition set, startVideo releases the player before reusing it.
        videoPrepareView.setOnSafeClickListener {
            if (videoView != null && videoView!!.isPlaying) {
                stopVideo()
                if (helper.layoutPosition != this.playingPosition) {
                    this.startVideo(
                        helper.layoutPosition,
                        videoPrepareView,
                        playerContainer,
                        true
                    )
                }
            } else {
                this.startVideo(
                    helper.layoutPosition,
                    videoPrepareView,
                    playerContainer,
                    true
                )
            }
        }

        // This is the same one-time autoplay rule as the live rows, except that video rows loop.
        if (this.autoPlayPending && isHourStream == false && helper.layoutPosition == 0) {
            this.startVideo(
                helper.layoutPosition,
                videoPrepareView,
                playerContainer,
                true
            )
        }
    }


    private fun initVideoView() {
        this.videoView = VideoView(mContext)
        this.videoView!!.setOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            // When playback returns to idle, the position is remembered for resumeVideo and
            // cleared as the current one.
            override fun onPlayStateChanged(playState: Int) {
                // 0: player went back to idle
                if (playState == 0) {
                    VideoPlaybackHelper.remove(videoView)
                    lastPlayPosition = playingPosition
                    playingPosition = -1
                }
            }
        })
        this.videoView!!.setScreenScaleType(5)
        this.videoController = StatusVideoController(mContext)
        this.videoView!!.setVideoController(this.videoController)
    }

    /**
     * This acts only while the player is playing: it pauses, rewinds to zero and resets the
     * controller's state. The player stays attached and playingPosition is left unchanged.
     */
    fun stopVideo() {
        if (videoView?.isPlaying == true) {
            videoView?.pause()
            videoView?.seekTo(0)
            videoController?.setPlayState(0)
        }
    }

    /**
     * This runs from every bindCommon call, so each rebind of a row reports a view again.
     * isHourStream and isMine choose one of four page names, with null counting as not true, and
     * the friend pages also add friend_id.
     */
    fun trackStatusView(item: StatusStreamItemBean) {
        if (isHourStream == true) {
            if (isMine == true) {
                LocalTrack.instance.rview(
                    LocalTrack.PageParams().withParam("page", "PageMyselfFeeds")
                        .withParam("doc_id", item.docId).withParam("state_id", item.stateId)
                        .withParam("doc_type", item.docType).toJson()
                )
            } else {
                LocalTrack.instance.rview(
                    LocalTrack.PageParams().withParam("page", "PageFriendFeeds")
                        .withParam(
                            "doc_id", item.docId
                        ).withParam("state_id", item.stateId).withParam("doc_type", item.docType)
                        .withParam("friend_id", item.userId)
                        .toJson()
                )
            }
        } else {
            if (isMine == true) {
                LocalTrack.instance.rview(
                    LocalTrack.PageParams().withParam("page", "PageStateDetailMyself")
                        .withParam("doc_id", item.docId).withParam("state_id", item.stateId)
                        .withParam(
                            "doc_type", item.docType
                        ).toJson()
                )
            } else {
                LocalTrack.instance.rview(
                    LocalTrack.PageParams().withParam("page", "PageStateDetailFriend")
                        .withParam(
                            "doc_id", item.docId
                        ).withParam("state_id", item.stateId).withParam("doc_type", item.docType)
                        .withParam("friend_id", item.userId)
                        .toJson()
                )
            }
        }
    }

    /**
     * Radii are computed from data.size at bind time, and a single row is always fully rounded. In
     * the hour stream, row 0 gets the first two radii, the last row gets the last two, and inner
     * rows get none. Elsewhere, with 3 rows, rows 0 and 2 are fully rounded. Otherwise row 0 is
     * fully rounded, row 2 gets the first two radii and the last row gets the last two. For
     * example, with 5 rows: row 0 full, row 1 none, row 2 first two, row 3 none, row 4 last two.
     */
    private fun applyCornerRadius(holder: BaseViewHolder) {
        val position = holder.layoutPosition
        val rectLayout = holder.getView<RoundRectLayout>(R.id.cl_status_root)
        val cornerRadius = ScreenUtils.dp2px(context, 16f).toFloat()
        val itemCount = data.size
        if (itemCount == 1) {
            rectLayout.setRoundCorners(cornerRadius)
        } else {
            if (isHourStream == true) {
                when (position) {
                    0 -> {
                        rectLayout.setRadius(cornerRadius, cornerRadius, 0f, 0f)
                    }

                    // The when checks 0 first, so with two rows, row 0 keeps the first two radii
                    // and row 1 gets the last two.
                    itemCount - 1 -> {
                        rectLayout.setRadius(0f, 0f, cornerRadius, cornerRadius)
                    }

                    else -> {
                        rectLayout.setRadius(0f, 0f, 0f, 0f)
                    }
                }
            } else {
                if (itemCount == 3) {
                    if (position == 0 || position == 2) {
                        rectLayout.setRadius(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                    } else {
                        rectLayout.setRadius(0f, 0f, 0f, 0f)
                    }
                } else {
                    when (position) {
                        0 -> {
                            rectLayout.setRoundCorners(cornerRadius)
                        }

                        2 -> {
                            rectLayout.setRadius(cornerRadius, cornerRadius, 0f, 0f)
                        }

                        itemCount - 1 -> {
                            rectLayout.setRadius(0f, 0f, cornerRadius, cornerRadius)
                        }

                        else -> {
                            rectLayout.setRadius(0f, 0f, 0f, 0f)
                        }
                    }
                }
            }
        }
    }

    fun removeItemAt(position: Int) {
        if (data.isEmpty()) return
        stopVideo()
        // getOrNull returns null for out-of-range positions instead of throwing.
        val item = data.getOrNull(position)
        val itemPre = data.getOrNull(position-1)
        // For a 3-row list outside the hour stream, removing row 2 also removes row 1. One range
        // notification then covers positions 1–2, leaving a single, fully rounded row.
        if (isHourStream == false && position == 2 && data.size == 3) {
            data.remove(item)
            data.remove(itemPre)
            // Change notifications are only sent when the removed position is on screen; otherwise
            // only the removal is notified.
            if (isPositionVisible(position)){
                notifyItemRangeRemoved(position - 1, 2)
                // The change notification rebinds the affected rows, so their corner radii are
                // recomputed against the new size.
                notifyItemRangeChanged(position - 1, 2)
            } else {
                notifyItemRangeRemoved(position - 1, 2)
            }
        } else {
            data.remove(item)
            if (isPositionVisible(position)){
                notifyItemRemoved(position)
                notifyItemChanged(position, data.size - position)
            } else {
                notifyItemRemoved(position)
            }
        }
        // Once the list is empty, the empty layout that matches isMine is installed.
        if (data.size < 1) {
            showEmptyView()
        }
    }

    /**
     * The range is inclusive and comes from the layout manager's current first and last visible
     * positions, which count partially shown rows.
     */
    fun isPositionVisible(position: Int): Boolean {
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleIndex = layoutManager.findLastVisibleItemPosition()
        return position in firstVisibleIndex..lastVisibleIndex
    }

    private fun showEmptyView() {
        if (isMine == true) {
            setEmptyView(R.layout.layout_status_list_empty_mine)
        } else {
            setEmptyView(R.layout.layout_status_list_empty_friend)
        }
    }


    /**
     * position must be a valid index into data, or data[position] throws. Any current playback is
     * released first. Then the URL and loop flag are set, the prepare view is registered with the
     * controller, and the player is added at index 0 so it draws beneath the container's other
     * children before it starts.
     */
    fun startVideo(
        position: Int,
        videoPrepareView: StatusVideoPrepareView,
        playerContainer: FrameLayout,
        loop: Boolean,
    ) {
        if (this.playingPosition != -1) {
            this.releaseVideo()
        }
        this.videoView?.setLooping(loop)
        val item = data[position]
        val videoUrl = item.videoUrl
        videoView?.setUrl(videoUrl)
        videoController?.addControlComponent(videoPrepareView, true)
        VideoPlaybackHelper.remove(videoView)
        playerContainer.addView(videoView, 0)
        videoView?.start()
        this.playingPosition = position
        this.looping = loop
        // Any start, manual or automatic, ends the one-time autoplay.
        this.autoPlayPending = false
    }

    /**
     * Releases the player, leaves full screen if it is active, and clears the current position.
     */
    fun releaseVideo() {
        videoView?.release()
        if (videoView?.isFullScreen == true) {
            videoView?.stopFullScreen()
        }
        playingPosition = -1
    }

    /**
     * Restarts the row that was playing when the player last went idle, using the same loop
     * setting. It does nothing if no such row exists or if that row's view is not currently laid
     * out.
     */
    fun resumeVideo() {
        if (this.lastPlayPosition == -1) return
        val targetView =
            layoutManager.findViewByPosition(this.lastPlayPosition) ?: return
        val playerContainer =
            targetView.findViewById<FrameLayout>(R.id.player_container)
        val videoPrepareView =
            targetView.findViewById<StatusVideoPrepareView>(R.id.prepare_view)
        startVideo(lastPlayPosition, videoPrepareView, playerContainer, looping)
    }

}
