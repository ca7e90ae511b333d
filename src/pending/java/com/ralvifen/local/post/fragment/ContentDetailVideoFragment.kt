/*
 * Shows a video content item as a muted, looping inline preview. Each time the view is created,
 * initPlayer builds a new VideoView and StatusVideoController, and setVideoPlay then sizes the
 * container, loads the thumbnail, routes taps to MediaContentDetailActivity and starts playback.
 * The shared firstPlay flag makes sure the player is attached and started only once per view. The
 * lifecycle hooks pause, resume and release that same videoView. isCommentEnable gives the player
 * the first chance to handle a back press.
 */
package com.ralvifen.local.post.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.ralvifen.common.utils.refreshVisible
import com.ralvifen.common.utils.setOnSafeClickListener
import com.ralvifen.local.post.activity.MediaContentDetailActivity
import com.ralvifen.local.post.bean.ContentItemBean
import com.ralvifen.local.post.bean.ContentMediaBean
import com.ralvifen.local.post.view.StatusVideoController
import com.ralvifen.local.post.view.StatusVideoPrepareView
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ItemLayoutContentDetailType4Binding
import unnamed.ImageLoader
import unnamed.VideoPlaybackHelper
import unnamed.dp
import xyz.doikki.videoplayer.player.VideoView

class ContentDetailVideoFragment : BaseContentDetailFragment<ItemLayoutContentDetailType4Binding>() {

    /**
     * A new player is created for every view; it stays null if the fragment had no context at that
     * moment.
     */
    private var videoView: VideoView? = null

    private var videoController: StatusVideoController? = null

    /**
     * This is true until playVideo attaches the player. initPlayer resets it so that the new
     * player for a recreated view gets attached again.
     */
    private var firstPlay = true

    override fun getScrollContent(): NestedScrollView {
        return viewBind.root
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ItemLayoutContentDetailType4Binding {
        return ItemLayoutContentDetailType4Binding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun initListener() {
        super.initListener()
        viewBind.icTimeDelete.ivDelete.setOnSafeClickListener {
            contentBean?.let {
                showConfirmDeleteDialog(it)
            }
        }
    }

    /**
     * Releases the player with the fragment; a player from an earlier view is released when the next is created.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        videoView?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPlayer()
        contentBean?.let {
            setVideoPlay(it)
        }
    }

    private fun initPlayer() {
        // The player from any earlier view is released before it is replaced, so it is not left
        // holding playback.
        videoView?.release()
        firstPlay = true
        // Without a context, both the player and the controller stay null, and every later safe
        // call on them does nothing.
        videoView = context?.let { VideoView(it) }
        videoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        videoController = context?.let { StatusVideoController(it) }
        videoView?.setVideoController(videoController)
    }

    fun setVideoPlay(detailBean: ContentItemBean) {
        val contentInfo = detailBean.contentInfo
        if (contentInfo !is ContentMediaBean) return
        val videoContainer = viewBind.playerContainerVideo
        val controllerView = viewBind.prepareView
        // If a dimension is zero, the container keeps its size from the layout; see
        // adjustViewSize.
        adjustViewSize(contentInfo.imageWidth, contentInfo.imageHeight, videoContainer)
        val videoThumb = controllerView.findViewById<ImageView>(R.id.iv_thumb)
        if (videoThumb != null) {
            ImageLoader.with(this).load(contentInfo.imageUrl)
                .placeholder(R.drawable.icon_status_place_holder_cornerless)
                .into(videoThumb)
        }
        // While the thumbnail is visible, it is passed as the reference view; otherwise the tapped
        // prepare view is passed.
        controllerView.setOnSafeClickListener { ref ->
            if (null != videoThumb && videoThumb.isVisible) {
                openMediaDetail(detailBean, videoThumb)
            } else {
                openMediaDetail(detailBean, ref)
            }
        }
        // Because of this check, the replay branch in playVideo is never reached through
        // setVideoPlay.
        if (firstPlay) {
            playVideo(contentInfo, controllerView, videoContainer, true)
        }
    }

    internal fun openMediaDetail(contentBean: ContentItemBean, ref: View?) {
        activity?.let {
            MediaContentDetailActivity.start(
                it,
                contentBean,
                0,
                ref
            )
        }
    }

    private fun playVideo(
        contentInfo: ContentMediaBean,
        controllerView: StatusVideoPrepareView,
        videoContainer: FrameLayout,
        looping: Boolean
    ) {
        videoView?.setLooping(looping)
        if (firstPlay) {
            videoView?.setUrl(contentInfo.videoUrl)
            // The prepare view becomes a control component of the controller. Adding the player at
            // index 0 places it under the container's other children.
            videoController?.addControlComponent(controllerView, true)
            VideoPlaybackHelper.addToPlay(videoView)
            videoContainer.addView(videoView, 0)
            videoView?.setMute(true)
            videoView?.start()
            firstPlay = false
        } else {
            videoView?.replay(true)
        }
    }

    /**
     * Picks one of three fixed box sizes based only on orientation, not on the exact ratio. For
     * example, 1920x1080 gives 230x172 dp, 720x1280 gives 172x230 dp and 500x500 gives 172x172 dp.
     * A zero dimension or a null container leaves the layout params untouched.
     */
    private fun adjustViewSize(videoWidth: Int, videoHeight: Int, videoContainer: View?) {
        if (videoWidth == 0 || videoHeight == 0 || videoContainer == null) return
        val layoutParams = videoContainer.layoutParams
        if (videoWidth == videoHeight) {
            //1：1
            layoutParams.height = 172.dp
            layoutParams.width = 172.dp
        } else {
            if (videoWidth > videoHeight) {
                //横向
                layoutParams.height = 172.dp
                layoutParams.width = 230.dp
            } else {
                //纵向
                layoutParams.height = 230.dp
                layoutParams.width = 172.dp
            }
        }
        videoContainer.layoutParams = layoutParams
    }

    override fun handleContentDetail(item: ContentItemBean) {
        val contentInfo = item.contentInfo as? ContentMediaBean
        viewBind.tvDescription.text = contentInfo?.contentText ?: ""
        viewBind.tvDescription.refreshVisible(!contentInfo?.contentText.isNullOrEmpty())
    }

    /**
     * Calling this forwards a back press to the player. If the player consumes it, commenting is
     * reported as disabled; with no player, or if the press is not consumed, it is reported as
     * enabled.
     */
    override fun isCommentEnable(): Boolean {
        if (null != videoView) {
            val isBackPress = videoView!!.onBackPressed()
            if (isBackPress) return false
        }
        return true
    }
}
